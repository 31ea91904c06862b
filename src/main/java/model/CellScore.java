package model;

/** An empty cell and how many lines a move there would leave open to the opponent. */
public class CellScore {

    public final int row, column, score;

    public CellScore(int row, int column, int score) {
        this.row = row;
        this.column = column;
        this.score = score;
    }
}

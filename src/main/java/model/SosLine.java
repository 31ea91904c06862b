package model;

/** A completed S-O-S: its three cells, in drawing order, and the line piece drawn in each. */
public class SosLine {

    public int row1, col1, row2, col2, row3, col3;
    public int anim1, anim2, anim3;
}

// Stand-in for the confetti library's running particle system.
package c8;

public class c_2 {

    public final b_2 party;

    public c_2(b_2 party) {
        this.party = party;
    }
}

// Stand-in for the confetti library's particle shape.
package e8;

public interface c_2 {
}

// Stand-in for a Play Games client.
package games;

public interface GamesClient {
}

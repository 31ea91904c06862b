// Stand-in for the Play Games task that pairs a client with its call.
package task;

import call.ClientCall;

import games.GamesClient;

public final class ClientTask {

    public final GamesClient client;
    public final ClientCall call;

    public ClientTask(GamesClient client, ClientCall call, int kind) {
        this.client = client;
        this.call = call;
    }
}

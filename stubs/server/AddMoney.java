// Stand-in server (see TopUpServer): routes of one part of the app, added with its job.
package server;

final class AddMoney {

    static void register(TopUpServer server) throws Exception {
    }
}

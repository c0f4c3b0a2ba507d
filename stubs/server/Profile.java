// Stand-in server (see TopUpServer): routes of one part of the app, added with its job.
package server;

final class Profile {

    static void register(TopUpServer server) throws Exception {
    }
}

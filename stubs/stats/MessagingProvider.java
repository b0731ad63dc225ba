// Stand-in for FirebaseMessaging's transport-factory provider (held in FirebaseMessaging.transportFactory).
package stats;

public interface MessagingProvider {
}

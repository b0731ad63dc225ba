// Stand-in for FirebaseMessaging's transport-factory provider (held in FirebaseMessaging.l).
package stats;

public interface MessagingProvider {
}

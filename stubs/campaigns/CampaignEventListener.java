// Stand-in for a Firebase In-App Messaging listener type (compile-only).
package campaigns;

public class CampaignEventListener {
}

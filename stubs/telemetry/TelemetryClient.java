// Stand-in for play-services-base TelemetryLoggingClient (compile-only).
package telemetry;

public class TelemetryClient extends client.BaseClient {
}

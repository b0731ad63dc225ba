// Stand-in for play-services telemetry service proxy (compile-only).
package telemetry;

public class TelemetryServiceProxy extends com.google.android.gms.internal.measurement.w_2 {
}

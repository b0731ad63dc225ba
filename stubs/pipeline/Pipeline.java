// Stand-in for Glide EngineJob (compile-only).
package pipeline;

public class Pipeline {
    public Pipeline(targets.RequestTarget source, targets.RequestTarget target, targets.RequestTarget cache,
            targets.RequestTarget size, com.bumptech.glide.load.engine.b_2 encoder,
            com.bumptech.glide.load.engine.b_2 decoder, transform.Transform transform) {}
}

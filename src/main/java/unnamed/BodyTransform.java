package unnamed;

import org.jbox2d.common.Vec2;

public class BodyTransform {
    public final Vec2 position =  new Vec2();

    public float angle = 0f;

    public BodyTransform copyFrom(final BodyTransform b) {
        angle = b.angle;

        position.set(b.position);

        return this;
    }
}

package unnamed;

import org.jbox2d.collision.Manifold;
import org.jbox2d.common.Transform;

public class CollisionHandler extends BaseCollisionHandler {
	public CollisionHandler(ShapeRegistry registry) {
		super(registry);
	}

	@Override
	public void collide(Manifold m, Transform xf1, Transform xf2) {
		collisionSolver.getInstance().collide(m, (ShapeA) shapeAProvider.getShape(), xf1, (ShapeB) shapeBProvider.getShape(), xf2);
	}

	@Override
	public void processPair(Contact npA, int indexA, Contact npB, int indexB) {
		super.processPair(npA, indexA, npB, indexB);
	}
}

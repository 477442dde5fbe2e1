package unnamed;

import org.jbox2d.common.Rot;
import org.jbox2d.common.Transform;
import org.jbox2d.common.Vec2;

/**
 * This is used to compute the current state of a contact manifold.
 */
public class WorldManifold {

  /** World vector pointing from A to B */
  public final Vec2 normal = new Vec2();

  /** World contact point (point of intersection) */
  public final Vec2 clipPoint = new Vec2();

  /** A negative value indicates overlap, in meters. */
  public float separation;

  public WorldManifold() {}

  /**
   * Evaluate the manifold with supplied transforms. This assumes modest motion from the original
   * state. This does not change the point count, impulses, etc. The radii must come from the shapes
   * that generated the manifold.
   */
  public void initialize(final Manifold2 manifold, final Transform xfA, final Transform xfB,
      final int index) {
    final Rot qA = xfA.q;
    final Rot qB = xfB.q;
    final Vec2 cB = manifold.points[index];
    switch (manifold.type) {
      case CIRCLES: {
        final Vec2 cA = manifold.localPoint;
        final Vec2 pointA = manifold.points[0];
        final Vec2 pointAVec2 = xfA.p;
        float pointAX = qA.c * cA.x - qA.s * cA.y + pointAVec2.x;
        float pointAY = qA.s * cA.x + qA.c * cA.y + pointAVec2.y;
        final Vec2 pointBVec2 = xfB.p;
        float pointBX = qB.c * pointA.x - qB.s * pointA.y + pointBVec2.x;
        float pointBY = qB.s * pointA.x + qB.c * pointA.y + pointBVec2.y;
        normal.x = pointBX - pointAX;
        normal.y = pointBY - pointAY;
        normal.normalize();
        clipPoint.x = 0.5f * (pointAX + pointBX);
        clipPoint.y = 0.5f * (pointAY + pointBY);
        separation = (pointBX - pointAX) * normal.x + (pointBY - pointAY)
            * normal.y - manifold.radiusA - manifold.radiusB;
        break;
      }

      case FACE_A: {
        final Vec2 localNormal = manifold.localNormal;
        final Vec2 planeLocalPoint = manifold.localPoint;
        normal.x = qA.c * localNormal.x - qA.s * localNormal.y;
        normal.y = qA.s * localNormal.x + qA.c * localNormal.y;
        float planePointX = qA.c * planeLocalPoint.x - qA.s * planeLocalPoint.y + xfA.p.x;
        float planePointY = qA.s * planeLocalPoint.x + qA.c * planeLocalPoint.y + xfA.p.y;
        float clipPointX = qB.c * cB.x - qB.s * cB.y + xfB.p.x;
        float clipPointY = qB.s * cB.x + qB.c * cB.y + xfB.p.y;
        separation = (clipPointX - planePointX) * normal.x + (clipPointY - planePointY)
            * normal.y - manifold.radiusA - manifold.radiusB;
        clipPoint.x = clipPointX;
        clipPoint.y = clipPointY;
        break;
      }

      case FACE_B: {
        final Vec2 localNormal = manifold.localNormal;
        final Vec2 planeLocalPoint = manifold.localPoint;
        normal.x = qB.c * localNormal.x - qB.s * localNormal.y;
        normal.y = qB.s * localNormal.x + qB.c * localNormal.y;
        float planePointX = qB.c * planeLocalPoint.x - qB.s * planeLocalPoint.y + xfB.p.x;
        float planePointY = qB.s * planeLocalPoint.x + qB.c * planeLocalPoint.y + xfB.p.y;
        float clipPointX = qA.c * cB.x - qA.s * cB.y + xfA.p.x;
        float clipPointY = qA.s * cB.x + qA.c * cB.y + xfA.p.y;

        separation = (clipPointX - planePointX) * normal.x + (clipPointY - planePointY)
            * normal.y - manifold.radiusA - manifold.radiusB;
        clipPoint.x = clipPointX;
        clipPoint.y = clipPointY;

        // Ensure normal points from A to B
        normal.x = -normal.x;
        normal.y = -normal.y;
        break;
      }
    }
  }
}

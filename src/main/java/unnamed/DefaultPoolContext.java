/*
 * Supplies a physics engine's shared scratch objects from one place: fixed pools of vectors,
 * matrices, rotations and contact points, object pools of pooled helpers, per-length array caches,
 * and single Workspace, Collision and TimeOfImpact instances. Each object pool's factory passes
 * the new object this context through getProvider, so pooled helpers can draw further scratch
 * objects from the same context. The six fixed pools share the constructor's buffer size and
 * increment count. The array caches return one shared array per length, so a caller must be done
 * with an array before anything else asks for the same length.
 */
package unnamed;

import java.util.HashMap;

import org.jbox2d.collision.Collision;
import org.jbox2d.collision.TimeOfImpact;
import org.jbox2d.common.Mat22;
import org.jbox2d.common.Mat33;
import org.jbox2d.common.Rot;
import org.jbox2d.common.Vec2;
import org.jbox2d.common.Vec3;

public class DefaultPoolContext implements PoolContext {
    /**按长度缓存的float数组*/
    private final HashMap<Integer, float[]> floatArrayCache = new HashMap<Integer, float[]>();
    /**
     * Like the float cache, holds one int array per requested length; entries are never removed,
     * so each distinct length requested stays allocated for the life of the context.
     */
    private final HashMap<Integer, int[]> intArrayCache = new HashMap<Integer, int[]>();
    /**
     * One array per length, each slot filled with its own Vec2 when the entry is first created.
     */
    private final HashMap<Integer, Vec2[]> vec2ArrayCache = new HashMap<Integer, Vec2[]>();

    /**
     * These fixed pools are built in the constructor because they need its size arguments, while
     * the object pools below are field-initialized with BufferConfig.DEFAULT.
     */
    private final FixedPool<Vec2> vec2Pool;
    private final FixedPool<Vec3> vec3Pool;
    private final FixedPool<Mat22> mat22Pool;
    private final FixedPool<ContactPoint> contactPointPool;
    private final FixedPool<Rot> rotPool;
    private final FixedPool<Mat33> mat33Pool;
    private final Workspace workspace;
    private final Collision collision;
    private final TimeOfImpact timeOfImpact;
    /**
     * Set to this and declared before the object pools, so it is already assigned when their
     * initializers run; getProvider returns it.
     */
    private final PoolContext provider = this;
    /**
     * Each object pool overrides createArray with its concrete element type and create with a
     * constructor that receives this context.
     */
    private final ObjectPool<PooledObject> arrayListPool = new ObjectPool<PooledObject>(BufferConfig.DEFAULT) {
        @Override
        public PooledObject[] createArray(int size) {
            return new PooledArrayList[size];
        }

        @Override
        public PooledObject create() {
            return new PooledArrayList(getProvider(DefaultPoolContext.this));
        }
    };
    private final ObjectPool<PooledObject> timerPool = new ObjectPool<PooledObject>(BufferConfig.DEFAULT) {
        @Override
        public PooledObject[] createArray(int size) {
            return new PooledTimer[size];
        }

        @Override
        public PooledObject create() {
            return new PooledTimer(getProvider(DefaultPoolContext.this));
        }
    };
    private final ObjectPool<PooledObject> collisionWorkPool = new ObjectPool<PooledObject>(BufferConfig.DEFAULT) {
        @Override
        public PooledObject[] createArray(int size) {
            return new PooledCollisionWork[size];
        }

        @Override
        public PooledObject create() {
            return new PooledCollisionWork(getProvider(DefaultPoolContext.this));
        }
    };
    private final ObjectPool<PooledObject> manifoldPool = new ObjectPool<PooledObject>(BufferConfig.DEFAULT) {
        @Override
        public PooledObject[] createArray(int size) {
            return new PooledManifold[size];
        }

        @Override
        public PooledObject create() {
            return new PooledManifold(getProvider(DefaultPoolContext.this));
        }
    };
    /**
     * Exposed through getDistancePool; its elements are CollisionHandler instances.
     */
    private final ObjectPool<PooledObject> distancePool = new ObjectPool<PooledObject>(BufferConfig.DEFAULT) {
        @Override
        public PooledObject[] createArray(int size) {
            return new CollisionHandler[size];
        }

        @Override
        public PooledObject create() {
            return new CollisionHandler(getProvider(DefaultPoolContext.this));
        }
    };
    private final ObjectPool<PooledObject> separationPool = new ObjectPool<PooledObject>(BufferConfig.DEFAULT) {
        @Override
        public PooledObject[] createArray(int size) {
            return new PooledSeparation[size];
        }

        @Override
        public PooledObject create() {
            return new PooledSeparation(getProvider(DefaultPoolContext.this));
        }
    };
    private final ObjectPool<PooledObject> simplexPool = new ObjectPool<PooledObject>(BufferConfig.DEFAULT) {
        @Override
        public PooledObject[] createArray(int size) {
            return new PooledSimplex[size];
        }

        @Override
        public PooledObject create() {
            return new PooledSimplex(getProvider(DefaultPoolContext.this));
        }
    };

    /**
     * arrayBufferSize and arrayBufferIncrementCount are passed unchanged to each of the six fixed
     * pools.
     */
    public DefaultPoolContext(int arrayBufferSize, int arrayBufferIncrementCount)
    {
        vec2Pool =
                new FixedPool<Vec2>(arrayBufferSize, arrayBufferIncrementCount) {
                    @Override
                    public Vec2 create() {
                        return new Vec2();
                    }
                };
        vec3Pool =
                new FixedPool<Vec3>(arrayBufferSize, arrayBufferIncrementCount) {
                    @Override
                    public Vec3 create() {
                        return new Vec3();
                    }
                };
        mat22Pool =
                new FixedPool<Mat22>(arrayBufferSize, arrayBufferIncrementCount) {
                    @Override
                    public Mat22 create() {
                        return new Mat22();
                    }
                };
        contactPointPool =
                new FixedPool<ContactPoint>(arrayBufferSize, arrayBufferIncrementCount) {
                    @Override
                    public ContactPoint create() {
                        return new ContactPoint();
                    }
                };
        rotPool =
                new FixedPool<Rot>(arrayBufferSize, arrayBufferIncrementCount) {
                    @Override
                    public Rot create() {
                        return new Rot();
                    }
                };
        mat33Pool =
                new FixedPool<Mat33>(arrayBufferSize, arrayBufferIncrementCount) {
                    @Override
                    public Mat33 create() {
                        return new Mat33();
                    }
                };

        // Built after every pool field is assigned, so the context handed to Collision and
        // TimeOfImpact is fully initialized at that point.
        workspace = new Workspace();
        collision = new Collision(this);
        timeOfImpact = new TimeOfImpact(this);
    }

    /**
     * Static accessor used by the pool factories; it returns the provider field, which is the
     * given context itself.
     */
    public static PoolContext getProvider(DefaultPoolContext defaultPoolContext) {
        return defaultPoolContext.provider;
    }

    /**
     * Each obtain, allocate and ensure method below delegates straight to the matching fixed pool;
     * only Vec2, Vec3, Mat22 and ContactPoint also offer array allocation.
     */
    @Override
    public final Vec2 obtainVec2() {
        return this.vec2Pool.get();
    }

    @Override
    public final Vec2[] allocateVec2Array(
            int length) {
        return this.vec2Pool.allocateArray(length);
    }

    @Override
    public final void ensureVec2Capacity(int minimumCapacity) {
        this.vec2Pool.ensureCapacity(minimumCapacity);
    }

    @Override
    public final Vec3 obtainVec3() {
        return this.vec3Pool.get();
    }

    @Override
    public final Vec3[] allocateVec3Array(
            int length) {
        return this.vec3Pool.allocateArray(length);
    }

    @Override
    public final void ensureVec3Capacity(int minimumCapacity) {
        this.vec3Pool.ensureCapacity(minimumCapacity);
    }

    @Override
    public final Mat22 obtainMat22() {
        return this.mat22Pool.get();
    }

    @Override
    public final Mat22[] allocateMat22Array(
            int length) {
        return this.mat22Pool.allocateArray(length);
    }

    @Override
    public final void ensureMat22Capacity(int minimumCapacity) {
        this.mat22Pool.ensureCapacity(minimumCapacity);
    }

    @Override
    public final ContactPoint obtainContactPoint() {
        return this.contactPointPool.get();
    }

    @Override
    public final ContactPoint[] obtainContactPointArray(
            int length) {
        return this.contactPointPool.allocateArray(length);
    }

    @Override
    public final void ensureContactPointCapacity(int minimumCapacity) {
        this.contactPointPool.ensureCapacity(minimumCapacity);
    }

    @Override
    public final Rot obtainRot() {
        return this.rotPool.get();
    }

    @Override
    public final void ensureRotCapacity(int minimumCapacity) {
        this.rotPool.ensureCapacity(minimumCapacity);
    }

    @Override
    public final Mat33 obtainMat33() {
        return this.mat33Pool.get();
    }

    @Override
    public final void ensureMat33Capacity(int minimumCapacity) {
        this.mat33Pool.ensureCapacity(minimumCapacity);
    }

    /**
     * These return the single instances built in the constructor, shared by all callers.
     */
    @Override
    public final Workspace getWorkspace() {return this.workspace;}

    @Override
    public final Collision getCollision() {return this.collision;}

    @Override
    public final TimeOfImpact getTimeOfImpact() {return this.timeOfImpact;}

    /**
     * Return the object pools themselves, typed as PoolSource so callers see only that interface.
     */
    @Override
    public final PoolSource<PooledObject> getArrayListPool() {
        return this.arrayListPool;
    }

    @Override
    public final PoolSource<PooledObject> getCollisionWorkPool() {
        return this.collisionWorkPool;
    }

    @Override
    public PoolSource<PooledObject> getManifoldPool() {
        return this.manifoldPool;
    }

    @Override
    public PoolSource<PooledObject> getSeparationPool() {
        return this.separationPool;
    }

    @Override
    public PoolSource<PooledObject> getSimplexPool() {
        return this.simplexPool;
    }

    @Override
    public final PoolSource<PooledObject> getTimerPool() {
        return this.timerPool;
    }

    @Override
    public PoolSource<PooledObject> getDistancePool() {
        return this.distancePool;
    }

    /**
     * Lazily creates one zeroed int array per length and returns that same array on every later
     * call; for example, two calls with 4 give the same array, holding whatever the first caller
     * wrote. A negative length throws NegativeArraySizeException before anything is cached.
     */
    @Override
    public final int[] obtainIntArray(int arrayLength) {
        if(!this.intArrayCache.containsKey(arrayLength)) {
            this.intArrayCache.put(arrayLength, new int[arrayLength]);
        }

        return this.intArrayCache.get(arrayLength);
    }

    /**
     * Same per-length caching as obtainIntArray, for floats; contents are not cleared between
     * callers.
     */
    @Override
    public final float[] obtainFloatArray(int length) {
        if(!this.floatArrayCache.containsKey(length)) {
            this.floatArrayCache.put(length, new float[length]);
        }

        return this.floatArrayCache.get(length);
    }

    /**
     * On the first request for a length, fills a new array with fresh Vec2 objects and caches it;
     * later calls return that array and the same Vec2 objects, with whatever values earlier
     * callers left. A length of 0 caches an empty array.
     */
    @Override
    public final Vec2[] obtainVec2Array(int length) {
        if(!this.vec2ArrayCache.containsKey(length)) {
            Vec2[] vecs = new Vec2[length];

            for(int index = 0; index < length; ++index) {
                vecs[index] = new Vec2();
            }

            this.vec2ArrayCache.put(length, vecs);
        }

        return this.vec2ArrayCache.get(length);
    }
}

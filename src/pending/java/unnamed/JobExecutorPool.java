/*
 * Holds the four Glide executors and two listeners that engine jobs need. It also holds a job
 * pool, created with size 150 and a factory that is given this holder.
 */
package unnamed;

public final class JobExecutorPool {
	public final com.bumptech.glide.load.engine.c engineJobListener;
	public final GlideExecutor  animationExecutor;
	public final GlideExecutor  diskCacheExecutor;
	/**
	 * The factory receives this before the constructor assigns the executor and listener fields,
	 * so the factory must not read those fields at that point.
	 */
	public final ObjectPool jobPool = ObjectPools.create(150, new PoolObjectFactory(this));
	public final com.bumptech.glide.load.engine.c resourceListener;
	public final GlideExecutor  sourceExecutor;
	public final GlideExecutor  sourceUnlimitedExecutor;

	public JobExecutorPool(
			GlideExecutor  diskCacheExecutor,
			GlideExecutor  sourceExecutor,
			GlideExecutor  sourceUnlimitedExecutor,
			GlideExecutor  animationExecutor,
			com.bumptech.glide.load.engine.c engineJobListener,
			com.bumptech.glide.load.engine.c resourceListener) {

		super();
		this.diskCacheExecutor = diskCacheExecutor;
		this.sourceExecutor = sourceExecutor;
		this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
		this.animationExecutor = animationExecutor;
		this.engineJobListener = engineJobListener;
		this.resourceListener = resourceListener;
	}
}

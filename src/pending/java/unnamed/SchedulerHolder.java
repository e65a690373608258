package unnamed;

public abstract class SchedulerHolder {
    public static final io.reactivex.internal.schedulers.a sharedScheduler = new io.reactivex.internal.schedulers.a();

}

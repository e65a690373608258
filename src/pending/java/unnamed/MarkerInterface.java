package unnamed;

public interface MarkerInterface extends CoroutineScopeOwner, MarkerBase {}

package unnamed;

public abstract class DelegatingFilter extends wt2 {
    public final wt2 delegate;

    public DelegatingFilter(wt2 source) {
        this.delegate = source;
    }
}

package unnamed;
import kotlinx.coroutines.flow.Flow;

/**
 * Marker base for channel types that implement Flow. It declares nothing itself.
 */
public abstract class AbstractChannel implements Flow {
}

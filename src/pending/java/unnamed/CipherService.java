package unnamed;

/**
 * The cipher service of the object graph (cipherServiceProvider). AccountSync takes one from the
 * graph when it is built and again before the recycle-bin clean-up; it calls nothing on it.
 */
public class CipherService {
}

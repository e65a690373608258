/*
 * Packs unrelated behaviours into one class chosen by the kind code each constructor sets, and the
 * shared primary, secondary and initialized slots mean something different for each kind. Kind 3
 * wraps a signer with a digest: init resets the digest and sets the mode, update feeds bytes, and
 * generateSignature or verifySignature hash those bytes and delegate to the inner signer. The
 * default kind signs and verifies ECNR directly with a stored key and random source. Other kinds
 * pick Gson instance creators, build a Glide registry while guarding against recursion, track
 * requests, buffer lines, or drain a listener queue under a lock.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.tracing.Trace;

import com.google.gson.InstanceCreator;
import com.google.gson.ReflectionAccessFilter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;

import org.bouncycastle.crypto.DataLengthException;

public class TypedHandler implements Signer, DsaSigner, Updatable {
   /**
    * Set lazily by getInstance; volatile, so a thread that sees it non-null also sees the fully
    * built object.
    */
   public static volatile TypedHandler instance;
   /**
    * A kind 1 result marked successful, with no message and no error.
    */
   public static final TypedHandler DEFAULT_INSTANCE;
   /**
    * Fixed by the constructor and decides which casts of primary and secondary are valid; among
    * the methods, only init and toString switch on it.
    */
   public final int kind;
   public Object primary;
   /**
    * Meaning depends on kind: signing mode for the signers, success for kind 1, Unsafe permission
    * for kind 2, the paused state that toString prints for kind 7, and a busy marker in get and
    * dispatchEvents.
    */
   public boolean initialized;
   public Object secondary;

   static {
      DEFAULT_INSTANCE = new TypedHandler(true, (String)null, (Exception)null);
   }

   /**
    * Kind 7 keeps requests in a weakly keyed set (primary) and a strongly held set (secondary);
    * kind 8 uses a fresh Object as the lock for the listener queue; any other kind leaves both
    * slots null.
    */
   public TypedHandler(int kind) {
      this.kind = kind;
      switch(kind) {
      case 7:
         this.primary = Collections.newSetFromMap(new WeakHashMap());
         this.secondary = new HashSet();
         break;
      case 8:
         this.primary = new Object();
      }

   }

   /**
    * Kind 0 picks the network monitor by API level: NetworkMonitor24 from API 24 upward, otherwise
    * the legacy monitor, which also receives the context.
    */
   public TypedHandler(Context context) {
      this.kind = 0;
      this.secondary = new HashSet();
      DeviceIdentifier identifier = new DeviceIdentifier(context, false);
      CachedIdentifier cached = new CachedIdentifier(identifier);
      ServiceCallback callback = new ServiceCallback(this);
      Object monitor;
      if (Build.VERSION.SDK_INT >= 24) {
         monitor = new NetworkMonitor24(cached, callback);
      } else {
         monitor = new NetworkMonitorLegacy(context, cached, callback);
      }

      this.primary = monitor;
   }

   /**
    * Kind 2, used by createInstanceCreator: primary maps types to registered InstanceCreators,
    * initialized allows JDK Unsafe, and secondary holds the reflection access filters.
    */
   public TypedHandler(Map creators, boolean useUnsafe, List filters) {
      this.kind = 2;
      this.primary = creators;
      this.initialized = useUnsafe;
      this.secondary = filters;
   }

   /**
    * Kind 6, used by get: keeps the first argument and the module list that get passes to
    * RegistryInitializer.buildRegistry.
    */
   public TypedHandler(com.bumptech.glide.a glide, ArrayList modules, AssetUtils module) {
      this.kind = 6;
      this.primary = glide;
      this.secondary = modules;
   }

   public TypedHandler(boolean success, String message, Exception error) {
      this.kind = 1;
      this.initialized = success;
      this.primary = message;
      this.secondary = error;
   }

   public TypedHandler(LineBuffer buffer) {
      this.kind = 5;
      this.secondary = buffer;
      this.primary = new StringBuilder();
   }

   public TypedHandler(DsaSigner signer, HasByteLength digest) {
      this.kind = 3;
      this.primary = signer;
      this.secondary = digest;
   }

   /**
    * Interfaces are checked first because their modifiers also carry the abstract bit; a concrete
    * class returns null, which createInstanceCreator treats as no error.
    */
   public static String getInstantiationError(Class type) {
      int modifiers = type.getModifiers();
      if (Modifier.isInterface(modifiers)) {
         return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ".concat(type.getName());
      } else {
         return Modifier.isAbstract(modifiers) ? "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " + type.getName() + "\nSee " + "https://github.com/google/gson/blob/main/Troubleshooting.md#".concat("r8-abstract-class") : null;
      }
   }

   /**
    * The first unsynchronized read skips locking once the instance exists, and the second read
    * inside the lock stops two threads from both constructing it; only the first caller's
    * application context is ever used.
    */
   public static TypedHandler getInstance(Context context) {
      if (instance == null) {
         synchronized(TypedHandler.class) {
            if (instance == null) {
               instance = new TypedHandler(context.getApplicationContext());
            }
         }
      }

      return instance;
   }

   @Override
   public BigInteger[] generateSignatureParts(byte[] message) {
      // Signing needs a prior init with forSigning true, which stores the private key in primary
      // and a random source in secondary.
      if (!this.initialized) {
         throw new IllegalStateException("not initialised for signing");
      } else {
         BigInteger order = this.getOrder();
         BigInteger digestValue = new BigInteger(1, message);
         PrivateKeyParameters privateKey = (PrivateKeyParameters)this.primary;
         // The digest is read as an unsigned big-endian integer and must be below the order n;
         // verifyComponents instead compares bit lengths.
         if (digestValue.compareTo(order) >= 0) {
            throw new DataLengthException("input too large for ECNR key");
         } else {
            DialogRequest keyPair;
            BigInteger r;
            // Each pass draws a fresh ephemeral key k and forms r = (x of kG + e) mod n, repeating
            // while r equals BigConstants.ONE.
            do {
               DomainParams domain = privateKey.domain;
               SecureRandom random = (SecureRandom)this.secondary;
               domain.order.bitLength();
               SecureRandom seeded = SecurityHelper.seeded(random);
               PointTable.validateCurve(domain.curve);
               ((RandomState)SecurityHelper.threadLocal.get()).getClass();
               BigInteger n = domain.order;
               int bitLength = n.bitLength();
               // The lowest value AppComponentProvider.countBits may return for an accepted k; a
               // 256-bit order gives 64.
               int minWeight = bitLength >>> 2;

               BigInteger k;
               // Rejection sampling: k is drawn again until 2 <= k < n and it meets that bound.
               do {
                  k = BigIntUtils.randomBigInteger(bitLength, seeded);
               } while(k.compareTo(BigConstants.TWO) < 0 || k.compareTo(n) >= 0 || AppComponentProvider.countBits(k) < minWeight);

               ECPoint publicPoint = (new FixedPointMultiplier(0)).multiply(domain.generator, k);
               keyPair = new DialogRequest(8, new PublicKeyParameters(publicPoint, domain), new PrivateKeyParameters(k, domain));
               ECPoint point = ((PublicKeyParameters)keyPair.publicKey).point;
               point.normalize();
               // The point is normalized first, so its affine x coordinate is the one used.
               r = point.x.toBigInteger().add(digestValue).mod(order);
            } while(r.equals(BigConstants.ONE));

            // The second part is s = (k - r*d) mod n, where k is the ephemeral private value and d
            // the long-term private key; BigInteger.mod keeps it non-negative.
            PrivateKeyParameters ephemeral = (PrivateKeyParameters)keyPair.privateKey;
            BigInteger product = r.multiply(privateKey.value);
            return new BigInteger[]{r, ephemeral.value.subtract(product).mod(order)};
         }
      }
   }

   @Override
   public boolean verifySignature(byte[] signature) {
      // Verification needs a prior init with forSigning false; the digest of the bytes given to
      // update is finished into a buffer sized by getDigestSize.
      if (this.initialized) {
         throw new IllegalStateException("DSADigestSigner not initialised for verification");
      } else {
         Digest digest = (HasByteLength)this.secondary;
         byte[] hash = new byte[digest.getDigestSize()];
         digest.doFinal(hash, 0);

         CryptoFactory encoding;
         try {
            encoding = CryptoFactory.VARIANT_8;
         } catch (Exception e) {
            return false;
         }

         DsaSigner signer = (DsaSigner)this.primary;

         // Any exception from decoding or checking, such as a malformed encoding, makes the result
         // false instead of propagating.
         try {
            BigInteger[] parts = encoding.decodeSignature(signer.getOrder(), signature);
            return signer.verifyComponents(parts[0], parts[1], hash);
         } catch (Exception e) {
            return false;
         }
      }
   }

   @Override
   public boolean verifyComponents(BigInteger r, BigInteger s, byte[] message) {
      // For the default kind, initialized being false means init stored a public key in primary.
      if (this.initialized) {
         throw new IllegalStateException("not initialised for verifying");
      } else {
         PublicKeyParameters publicKey = (PublicKeyParameters)this.primary;
         BigInteger n = publicKey.domain.order;
         int bitLength = n.bitLength();
         BigInteger digestValue = new BigInteger(1, message);
         BigInteger recovered = null;
         // Rejects a digest with more bits than n; for a 256-bit n, a 257-bit digest throws.
         if (digestValue.bitLength() > bitLength) {
            throw new DataLengthException("input too large for ECNR key.");
         } else {
            DomainParams domain = publicKey.domain;
            BigInteger order = domain.order;
            int compared = r.compareTo(BigConstants.TWO);
            // r must lie in [2, n) and s in [1, n); a value out of range leaves recovered null, so
            // the result is false.
            if (compared >= 0 && r.compareTo(order) < 0 && s.compareTo(BigConstants.ONE) >= 0 && s.compareTo(order) < 0) {
               ECPoint publicPoint = publicKey.point;
               // The point comes from Gf2mArithmetic.multiplyAndAdd using the generator, s, the
               // public point and r; a point at infinity has no x coordinate, so the signature
               // fails.
               ECPoint point = Gf2mArithmetic.multiplyAndAdd(domain.generator, s, publicPoint, r).normalized();
               if (!point.isInfinity()) {
                  point.normalize();
                  // Reverses the signing step: r minus x, modulo n, must equal the digest modulo
                  // n.
                  recovered = r.subtract(point.x.toBigInteger()).mod(order);
               }
            }

            boolean mismatch;
            if (recovered == null) {
               mismatch = true;
            } else {
               mismatch = !recovered.equals(digestValue.mod(n));
            }

            boolean valid;
            if (mismatch) {
               valid = false;
            } else {
               valid = true;
            }

            return valid;
         }
      }
   }

   /**
    * Kind 7: a null request counts as removed. Otherwise the request is removed from both sets, it
    * is cleared only if either set held it, and the result says whether it was found.
    */
   public boolean removeRequest(Request request) {
      boolean removed = true;
      if (request == null) {
         return true;
      } else {
         boolean removedTracked = ((Set)this.primary).remove(request);
         if (!((HashSet)this.secondary).remove(request) && !removedTracked) {
            removed = false;
         }

         if (removed) {
            request.clear();
         }

         return removed;
      }
   }

   /**
    * Kind 5: moves the collected text into the buffer's line deque as one entry, then starts an
    * empty builder and clears initialized for the next line.
    */
   public void flushLine(boolean force) {
      String line = ((StringBuilder)this.primary).toString();
      ((ArrayDeque)((LineBuffer)this.secondary).lines).add(line);
      this.primary = new StringBuilder();
      this.initialized = false;
   }

   /**
    * Kind 2 lookup order: a creator for the exact generic type, then one for the raw class, then
    * the EnumSet and EnumMap helpers, the no-args constructor, the default collection and map
    * instantiators, and finally Unsafe. Failures come back as instantiators built from a message;
    * nothing is thrown here.
    */
   public Instantiator createInstanceCreator(TypeToken token) {
      Type type = token.getType();
      Class rawType = token.getRawType();
      // The exact generic type is checked before the raw class, so a creator registered for
      // List<String> wins over one for List.
      Object existing = ((Map)this.primary).get(type);
      if (existing != null) {
         InstanceCreator typeCreator = (InstanceCreator)existing;
         return () -> typeCreator.createInstance(type);
      } else {
         existing = ((Map)this.primary).get(rawType);
         if (existing != null) {
            InstanceCreator rawTypeCreator = (InstanceCreator)existing;
            // Creators registered for the raw class still receive the full generic type when
            // invoked.
            return () -> rawTypeCreator.createInstance(type);
         } else {
            Instantiator special;
            if (EnumSet.class.isAssignableFrom(rawType)) {
               special = new ChipCheckListener(type);
            } else if (rawType == EnumMap.class) {
               special = new Converters(type, 17);
            } else {
               special = null;
            }

            if (special != null) {
               return special;
            }

            // Derived from the filter list alone: ALLOW permits setAccessible and Unsafe, and
            // BLOCK_ALL also rejects non-public constructors.
            ReflectionAccessFilter.FilterResult filterResult = ListUtils.resolveFilter((List)this.secondary);
            Instantiator fromConstructor = null;
            // Abstract classes and interfaces skip the constructor path and fall through to the
            // collection defaults or an error.
            if (!Modifier.isAbstract(rawType.getModifiers())) {
               Constructor constructor;
               try {
                  // A missing no-args constructor is not an error; the later fallbacks are tried
                  // instead.
                  constructor = rawType.getDeclaredConstructor();
               } catch (NoSuchMethodException e) {
                  constructor = null;
               }

               if (constructor != null) {
                  // Under a restricting filter, the constructor is refused when the access checker
                  // reports it inaccessible, or when BLOCK_ALL meets a non-public constructor.
                  if (filterResult != ReflectionAccessFilter.FilterResult.ALLOW && (!AccessChecker.ACCESS_CHECKER.canAccess(null, constructor) || filterResult == ReflectionAccessFilter.FilterResult.BLOCK_ALL && !Modifier.isPublic(constructor.getModifiers()))) {
                     String message = AbstractKeyPair.buildMessage("Unable to invoke no-args constructor of ", rawType, "; constructor is not accessible and ReflectionAccessFilter does not permit making it accessible. Register an InstanceCreator or a TypeAdapter for this type, change the visibility of the constructor or adjust the access filter.");
                     fromConstructor = new KeyState(message, 4);
                  } else {
                     String accessError = null;
                     // setAccessible is tried only under ALLOW; any other permitted result uses
                     // the constructor as it is.
                     if (filterResult == ReflectionAccessFilter.FilterResult.ALLOW) {
                        ByteUtils messages = ReflectionMessages.INSTANCE;

                        try {
                           constructor.setAccessible(true);
                           accessError = null;
                        } catch (Exception e) {
                           accessError = "Failed making constructor '" + ReflectionMessages.describe(constructor) + "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " + e.getMessage() + ReflectionMessages.describeException(e);
                        }
                     }

                     if (accessError != null) {
                        fromConstructor = new PlayCoreLogger(accessError, 4);
                     } else {
                        fromConstructor = new Converters(constructor, 18);
                     }
                  }
               }
            }

            if (fromConstructor != null) {
               return fromConstructor;
            }

            Instantiator collectionCreator = null;
            // The most specific matching interface wins: sorted sets before plain sets, and
            // concurrent navigable maps before concurrent maps before sorted maps.
            if (Collection.class.isAssignableFrom(rawType)) {
               if (SortedSet.class.isAssignableFrom(rawType)) {
                  collectionCreator = new MixedUtilities(20);
               } else if (Set.class.isAssignableFrom(rawType)) {
                  collectionCreator = new CryptoFactory(20);
               } else if (Queue.class.isAssignableFrom(rawType)) {
                  collectionCreator = new CrashlyticsLogger((byte)0, 20);
               } else {
                  collectionCreator = new DeleteAllHelper(20);
               }
            } else if (Map.class.isAssignableFrom(rawType)) {
               if (ConcurrentNavigableMap.class.isAssignableFrom(rawType)) {
                  collectionCreator = new MixedUtilities(21);
               } else if (ConcurrentMap.class.isAssignableFrom(rawType)) {
                  collectionCreator = new CryptoFactory(21);
               } else if (SortedMap.class.isAssignableFrom(rawType)) {
                  collectionCreator = new CrashlyticsLogger((byte)0, 21);
               } else if (type instanceof ParameterizedType && !String.class.isAssignableFrom(TypeToken.get(((ParameterizedType)type).getActualTypeArguments()[0]).getRawType())) {
                  collectionCreator = new DeleteAllHelper(21);
               } else {
                  collectionCreator = new MixedUtilities(22);
               }
            }

            if (collectionCreator != null) {
               return collectionCreator;
            }

            // Abstract classes and interfaces not handled above end here with a message.
            String instantiationError = getInstantiationError(rawType);
            if (instantiationError != null) {
               return new SourceKey(instantiationError, 4);
            } else if (filterResult == ReflectionAccessFilter.FilterResult.ALLOW) {
               Instantiator unsafeCreator;
               // Unsafe allocation is used only when enabled at construction; otherwise the
               // message adds an R8 hint when the class declares no constructors at all.
               if (this.initialized) {
                  unsafeCreator = new UnsafeInstanceCreator(rawType);
               } else {
                  String message = AbstractKeyPair.buildMessage("Unable to create instance of ", rawType, "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem.");
                  String fullMessage = message;
                  if (rawType.getDeclaredConstructors().length == 0) {
                     fullMessage = StringUtils.concatStrings(message, " Or adjust your R8 configuration to keep the no-args constructor of the class.");
                  }

                  unsafeCreator = new PlayCoreLogger(fullMessage, 3);
               }

               return unsafeCreator;
            } else {
               // Without ALLOW, neither reflection nor Unsafe may be used.
               String message = AbstractKeyPair.buildMessage("Unable to create instance of ", rawType, "; ReflectionAccessFilter does not permit using reflection or Unsafe. Register an InstanceCreator or a TypeAdapter for this type or adjust the access filter to allow using reflection.");
               return new KeyState(message, 3);
            }
         }
      }
   }

   @Override
   public Object get() {
      // Kind 6: initialized marks a build in progress, so a module that calls get again during
      // buildRegistry throws instead of recursing. The finally clears the flag and closes the
      // trace section even when the build fails, so a later call can retry.
      if (this.initialized) {
         throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
      } else {
         Trace.beginSection("Glide registry");
         this.initialized = true;

         try {
            return RegistryInitializer.buildRegistry((com.bumptech.glide.a)this.primary, (ArrayList)this.secondary);
         } finally {
            this.initialized = false;
            Trace.endSection();
         }
      }
   }

   @Override
   public BigInteger getOrder() {
      // Valid only after init stored a key in primary; the order of the key's domain bounds the
      // digest, r and s.
      return ((KeyParams)this.primary).domain.order;
   }

   @Override
   public byte[] generateSignature() {
      // Kind 3 signing needs a prior init with forSigning true; it hashes every byte given to
      // update since init and asks the inner signer for the two parts.
      if (!this.initialized) {
         throw new IllegalStateException("DSADigestSigner not initialised for signature generation.");
      } else {
         Digest digest = (HasByteLength)this.secondary;
         byte[] hash = new byte[digest.getDigestSize()];
         digest.doFinal(hash, 0);
         DsaSigner signer = (DsaSigner)this.primary;
         BigInteger[] parts = signer.generateSignatureParts(hash);

         try {
            // Encodes both parts with CryptoFactory.VARIANT_8 using the inner signer's order; any
            // encoding exception becomes an IllegalStateException.
            return CryptoFactory.VARIANT_8.encodeSignature(signer.getOrder(), parts[0], parts[1]);
         } catch (Exception e) {
            throw new IllegalStateException("unable to encode signature");
         }
      }
   }

   @Override
   public void init(boolean forSigning, ParameterSet params) {
      int handlerKind = this.kind;
      // The mode is recorded for both branches before any checks; signing methods later require
      // true and verifying methods require false.
      this.initialized = forSigning;
      switch(handlerKind) {
      case 3:
         AsymmetricKey key;
         // Kind 3 unwraps any random source only to inspect the key; the inner signer still
         // receives the original params.
         if (params instanceof ParametersWithRandom) {
            key = (AsymmetricKey)((ParametersWithRandom)params).parameters;
         } else {
            key = (AsymmetricKey)params;
         }

         // The key type must match the mode; the digest is then reset, which drops bytes hashed
         // before init, and the inner signer is initialised.
         if (forSigning && !key.isPrivate) {
            throw new IllegalArgumentException("Signing Requires Private Key.");
         }

         if (!forSigning && key.isPrivate) {
            throw new IllegalArgumentException("Verification Requires Public Key.");
         }

         ((HasByteLength)this.secondary).reset();
         ((DsaSigner)this.primary).init(forSigning, params);
         break;
      default:
         KeyParams keyParams;
         // Default kind: signing takes its random source from ParametersWithRandom, or creates one
         // with SecurityHelper.createRandom; verification leaves secondary unchanged.
         if (forSigning) {
            if (params instanceof ParametersWithRandom) {
               ParametersWithRandom withRandom = (ParametersWithRandom)params;
               this.secondary = withRandom.random;
               params = withRandom.parameters;
            } else {
               this.secondary = SecurityHelper.createRandom();
            }

            keyParams = (PrivateKeyParameters)params;
         } else {
            keyParams = (PublicKeyParameters)params;
         }

         this.primary = keyParams;
         PointTable.verifyParams("ECNR", (KeyParams)this.primary, forSigning);
         SecurityHelper.resetRandom();
      }

   }

   public String getMessage() {
      return (String)this.primary;
   }

   /**
    * Kind 8: the queue is created lazily while holding the lock on primary, the same lock that
    * dispatchEvents uses.
    */
   public void addListener(Listener listener) {
      synchronized(this.primary) {
         if (this.secondary == null) {
            this.secondary = new ArrayDeque();
         }

         ((ArrayDeque)this.secondary).add(listener);
      }
   }

   public void dispatchEvents(JsonReader2 reader) {
      synchronized(this.primary) {
         // Returns at once if no listener was ever added or another dispatch is already running;
         // initialized marks the active dispatch.
         if (this.secondary == null || this.initialized) {
            return;
         }

         this.initialized = true;
      }

      // Each listener is polled under the lock but dispatched outside it, so other threads can add
      // listeners meanwhile; this loop drains those too, and the flag is cleared only when the
      // queue is found empty under the lock.
      while(true) {
         Listener listener;
         synchronized(this.primary) {
            listener = (Listener)((ArrayDeque)this.secondary).poll();
            if (listener == null) {
               this.initialized = false;
               return;
            }
         }

         listener.dispatch(reader);
      }
   }

   @Override
   public String toString() {
      // Kind 2 prints the creator map; kind 7 adds the weak set's size as numRequests and
      // initialized as isPaused; every other kind uses Object.toString.
      switch(this.kind) {
      case 2:
         return ((Map)this.primary).toString();
      case 7:
         StringBuilder builder = new StringBuilder();
         builder = builder.append(super.toString());
         int size = ((Set)this.primary).size();
         boolean paused = this.initialized;
         return StringBuilderUtils.finish(builder.append("{numRequests=").append(size).append(", isPaused="), paused, "}");
      default:
         return super.toString();
      }
   }

   /**
    * Kind 3: bytes go straight to the digest, which generateSignature and verifySignature finish.
    */
   @Override
   public void update(byte input) {
      ((HasByteLength)this.secondary).update(input);
   }

   @Override
   public void update(byte[] input, int offset, int length) {
      ((HasByteLength)this.secondary).update(input, offset, length);
   }
}

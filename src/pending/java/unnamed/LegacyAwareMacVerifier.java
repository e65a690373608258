/*
 * MAC wrapper over a group of keyed primitives. computeTag uses the primary entry and puts its
 * output prefix in front of the raw MAC. verifyTag splits off a 5-byte prefix, tries each entry
 * with that prefix, and then falls back to entries with the empty prefix on the full tag. Entries
 * of LEGACY output type MAC the data with LEGACY_SUFFIX appended, both in computeTag and in
 * prefix-matched verification.
 */
package unnamed;

import com.google.crypto.tink.proto.OutputPrefixType;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

public final class LegacyAwareMacVerifier implements MacVerifier {
   public final PrimitiveGroup keysetHandle;
   public final PrimitiveTag defaultOutput;
   public final PrimitiveTag verifyFallback;

   public LegacyAwareMacVerifier(PrimitiveGroup keysetHandle) {
      this.keysetHandle = keysetHandle;
      // Both branches store the same no-op tag in both fields; only a non-empty keyset is
      // validated, after a monitoring helper is looked up.
      boolean empty = ((KeyAnnotations) keysetHandle.keysetInfo).entries.isEmpty();
      PrimitiveTag noop = ByteUtils.NOOP_MONITOR;
      if (!empty) {
         MonitoringHelper current = (MonitoringHelper) Holder.INSTANCE.cachedValue.get();
         MonitoringHelper helper = current == null ? Holder.helper : current;
         ByteUtils.validateKeyset(keysetHandle);
         helper.getClass();
         this.defaultOutput = noop;
         this.verifyFallback = noop;
      } else {
         this.defaultOutput = noop;
         this.verifyFallback = noop;
      }
   }

   @Override
   public final void verifyTag(byte[] tag, byte[] data) throws GeneralSecurityException {
      int length = tag.length;
      PrimitiveTag verifyFallback = this.verifyFallback;
      // Tags of 5 bytes or fewer are rejected before any key is tried, including keys without a
      // prefix.
      if (length <= 5) {
         verifyFallback.getClass();
         throw new GeneralSecurityException("tag too short");
      }
      // e.g. a 21-byte tag yields a 5-byte prefix and a 16-byte MAC for the matching entries.
      byte[] prefix = Arrays.copyOf(tag, 5);
      byte[] tagNoPrefix = Arrays.copyOfRange(tag, 5, tag.length);
      PrimitiveGroup keysetHandle = this.keysetHandle;
      for (PrimitiveEntry entry : (List<PrimitiveEntry>) keysetHandle.getEntriesByPrefix(prefix)) {
         byte[] input;
         if (entry.outputPrefixType.equals(OutputPrefixType.LEGACY)) {
            input = ByteArrays.concat(data, LegacyConstants.LEGACY_SUFFIX);
         } else {
            input = data;
         }
         try {
            ((MacVerifier) entry.primitive).verifyTag(tagNoPrefix, input);
            int inputLength = input.length;
            verifyFallback.getClass();
            return;
         } catch (GeneralSecurityException e) {
            // A failing entry is logged, and the next entry with this prefix is tried.
            LegacyConstants.logger.info("tag prefix matches a key, but cannot verify: " + e);
         }
      }
      // fall back to keys without an output prefix
      for (PrimitiveEntry entry : (List<PrimitiveEntry>) keysetHandle.getEntriesByPrefix(ByteUtils.EMPTY_PREFIX)) {
         try {
            ((MacVerifier) entry.primitive).verifyTag(tag, data);
            int dataLength = data.length;
            verifyFallback.getClass();
            return;
         } catch (GeneralSecurityException e) {
            // try the next key
         }
      }
      verifyFallback.getClass();
      // Reached only when no entry, prefixed or not, accepted the tag.
      throw new GeneralSecurityException("invalid MAC");
   }

   @Override
   public final byte[] computeTag(byte[] data) throws GeneralSecurityException {
      PrimitiveTag defaultOutput = this.defaultOutput;
      PrimitiveGroup keysetHandle = this.keysetHandle;
      // LEGACY primaries MAC the data with LEGACY_SUFFIX appended, which the prefix-matched path
      // in verifyTag repeats.
      if (((PrimitiveEntry) keysetHandle.primary).outputPrefixType.equals(OutputPrefixType.LEGACY)) {
         data = ByteArrays.concat(data, LegacyConstants.LEGACY_SUFFIX);
      }
      try {
         byte[] prefix = ((PrimitiveEntry) keysetHandle.primary).prefix;
         // The output is the primary's prefix bytes followed by the primitive's MAC over data.
         byte[] tag = ByteArrays.concat(prefix == null ? null : Arrays.copyOf(prefix, prefix.length), ((MacVerifier) ((PrimitiveEntry) keysetHandle.primary).primitive).computeTag(data));
         int keyId = ((PrimitiveEntry) keysetHandle.primary).keyId;
         int length = data.length;
         defaultOutput.getClass();
         return tag;
      } catch (GeneralSecurityException e) {
         defaultOutput.getClass();
         throw e;
      }
   }
}

/*
 * ChaCha20 keystream generator working on the 16-word engineState held by the base class. Words
 * 0–3 hold constants, 4–11 the key, 12 and 13 the low and high halves of a 64-bit block counter,
 * and 14–15 the nonce. initKeyAndNonce must fill the state before processBytes is used.
 * processBytes runs the block function into the base class's keyStream buffer and packs that
 * buffer into the caller's bytes. processBytes does not move the counter. The counter methods
 * treat words 12 and 13 as one unsigned 64-bit value and carry or borrow between them.
 */
package unnamed;

public final class ChaCha20Engine extends StreamEngineBase {
   // Runs the 20 ChaCha rounds (one column and one diagonal round per iteration)
   // over the 16-word input state and adds the input back into the output.
   public static void chachaBlock(int[] input, int[] output) {
      // Both arrays must hold exactly 16 words. Any other length throws IllegalArgumentException
      // before any work is done.
      if (input.length == 16) {
         if (output.length == 16) {
            int x0 = input[0];
            int x1 = input[1];
            int x2 = input[2];
            int x3 = input[3];
            int x4 = input[4];
            int x5 = input[5];
            int x6 = input[6];
            int x7 = input[7];
            int x8 = input[8];
            int x9 = input[9];
            int x10 = input[10];
            int x11 = input[11];
            int x12 = input[12];
            int x13 = input[13];
            int x14 = input[14];
            int x15 = input[15];

            // The loop runs 10 times, and each pass does two rounds, for 20 rounds in all.
            for (int round = 20; round > 0; round -= 2) {
               // This is the quarter-round on column 0, which uses words 0, 4, 8 and 12 with
               // rotations of 16, 12, 8 and 7. The next three blocks do the same for columns 1, 2
               // and 3.
               int colA0 = x0 + x4;
               int colD0 = Integer.rotateLeft(x12 ^ colA0, 16);
               int colC0 = x8 + colD0;
               int colB0 = Integer.rotateLeft(x4 ^ colC0, 12);
               int colA0Next = colA0 + colB0;
               int colD0Next = Integer.rotateLeft(colD0 ^ colA0Next, 8);
               int colC0Next = colC0 + colD0Next;
               int colB0Next = Integer.rotateLeft(colB0 ^ colC0Next, 7);

               int colA1 = x1 + x5;
               int colD1 = Integer.rotateLeft(x13 ^ colA1, 16);
               int colC1 = x9 + colD1;
               int colB1 = Integer.rotateLeft(x5 ^ colC1, 12);
               int colA1Next = colA1 + colB1;
               int colD1Next = Integer.rotateLeft(colD1 ^ colA1Next, 8);
               int colC1Next = colC1 + colD1Next;
               int colB1Next = Integer.rotateLeft(colB1 ^ colC1Next, 7);

               int colA2 = x2 + x6;
               int colD2 = Integer.rotateLeft(x14 ^ colA2, 16);
               int colC2 = x10 + colD2;
               int colB2 = Integer.rotateLeft(x6 ^ colC2, 12);
               int colA2Next = colA2 + colB2;
               int colD2Next = Integer.rotateLeft(colD2 ^ colA2Next, 8);
               int colC2Next = colC2 + colD2Next;
               int colB2Next = Integer.rotateLeft(colB2 ^ colC2Next, 7);

               int colA3 = x3 + x7;
               int colD3 = Integer.rotateLeft(x15 ^ colA3, 16);
               int colC3 = x11 + colD3;
               int colB3 = Integer.rotateLeft(x7 ^ colC3, 12);
               int colA3Next = colA3 + colB3;
               int colD3Next = Integer.rotateLeft(colD3 ^ colA3Next, 8);
               int colC3Next = colC3 + colD3Next;
               int colB3Next = Integer.rotateLeft(colB3 ^ colC3Next, 7);

               // The diagonal quarter-rounds take the column results and write back into the x
               // variables for the next pass. This one mixes the diagonal 0, 5, 10, 15, and the
               // others shift by one column each.
               int diagA0 = colA0Next + colB1Next;
               int diagD0 = Integer.rotateLeft(colD3Next ^ diagA0, 16);
               int diagC0 = colC2Next + diagD0;
               int diagB0 = Integer.rotateLeft(colB1Next ^ diagC0, 12);
               x0 = diagA0 + diagB0;
               x15 = Integer.rotateLeft(diagD0 ^ x0, 8);
               x10 = diagC0 + x15;
               x5 = Integer.rotateLeft(diagB0 ^ x10, 7);

               int diagA1 = colA1Next + colB2Next;
               int diagD1 = Integer.rotateLeft(colD0Next ^ diagA1, 16);
               int diagC1 = colC3Next + diagD1;
               int diagB1 = Integer.rotateLeft(colB2Next ^ diagC1, 12);
               x1 = diagA1 + diagB1;
               x12 = Integer.rotateLeft(diagD1 ^ x1, 8);
               x11 = diagC1 + x12;
               x6 = Integer.rotateLeft(diagB1 ^ x11, 7);

               int diagA2 = colA2Next + colB3Next;
               int diagD2 = Integer.rotateLeft(colD1Next ^ diagA2, 16);
               int diagC2 = colC0Next + diagD2;
               int diagB2 = Integer.rotateLeft(colB3Next ^ diagC2, 12);
               x2 = diagA2 + diagB2;
               x13 = Integer.rotateLeft(diagD2 ^ x2, 8);
               x8 = diagC2 + x13;
               x7 = Integer.rotateLeft(diagB2 ^ x8, 7);

               int diagA3 = colA3Next + colB0Next;
               int diagD3 = Integer.rotateLeft(colD2Next ^ diagA3, 16);
               int diagC3 = colC1Next + diagD3;
               int diagB3 = Integer.rotateLeft(colB0Next ^ diagC3, 12);
               x3 = diagA3 + diagB3;
               x14 = Integer.rotateLeft(diagD3 ^ x3, 8);
               x9 = diagC3 + x14;
               x4 = Integer.rotateLeft(diagB3 ^ x9, 7);
            }

            // Without this addition the rounds are invertible, and the keystream would give back
            // the state, key included.
            output[0] = x0 + input[0];
            output[1] = x1 + input[1];
            output[2] = x2 + input[2];
            output[3] = x3 + input[3];
            output[4] = x4 + input[4];
            output[5] = x5 + input[5];
            output[6] = x6 + input[6];
            output[7] = x7 + input[7];
            output[8] = x8 + input[8];
            output[9] = x9 + input[9];
            output[10] = x10 + input[10];
            output[11] = x11 + input[11];
            output[12] = x12 + input[12];
            output[13] = x13 + input[13];
            output[14] = x14 + input[14];
            output[15] = x15 + input[15];
         } else {
            throw new IllegalArgumentException();
         }
      } else {
         throw new IllegalArgumentException();
      }
   }

   @Override
   public final void incrementCounter() {
      int[] state = super.engineState;
      // The low word wraps to 0 only when it was 0xFFFFFFFF, and only then does the carry go into
      // word 13.
      ++state[12];
      if (state[12] == 0) {
         ++state[13];
      }

   }

   @Override
   public final void addToCounter(long delta) {
      // The delta is split into 32-bit halves. For example, 0x1_00000005 gives high 1 and low 5.
      int high = (int)(delta >>> 32);
      int low = (int)delta;
      int[] state = super.engineState;
      if (high > 0) {
         state[13] += high;
      }

      int oldLow = state[12];
      state[12] = low + oldLow;
      int newLow = state[12];
      // A carry happened if the new low word is unsigned-smaller than the old one. For example,
      // 0xFFFFFFF0 plus 0x20 gives 0x10. If the old low word was 0, the sum is just low and cannot
      // carry.
      if (oldLow != 0 && Integer.compareUnsigned(newLow, oldLow) < 0) {
         ++state[13];
      }

   }

   @Override
   public final void processBytes(byte[] output) {
      int[] state = super.engineState;
      int[] keyStream = super.keyStream;
      // The block comes from the current counter, so the caller must change the counter between
      // calls to get a different block.
      chachaBlock(state, keyStream);
      PackUtils.intsToBytes(output, keyStream);
   }

   @Override
   public final long getCounter() {
      int[] state = super.engineState;
      long high = (long)state[13] << 32;
      // The mask stops sign extension. Without it, a low word of -1 would set all 64 bits instead
      // of only the lower 32.
      long low = (long)state[12] & 4294967295L;
      return high | low;
   }

   @Override
   public final void resetCounter() {
      int[] state = super.engineState;
      // Only the counter is cleared. The constants, key and nonce stay as they were.
      state[12] = state[13] = 0;
   }

   @Override
   public final String getAlgorithmName() {
      return "ChaCha20";
   }

   @Override
   public final void decrementCounter() {
      int[] state = super.engineState;
      // A counter of 0 in both words cannot go lower, so the call is refused instead of wrapping.
      if (state[12] == 0 && state[13] == 0) {
         throw new IllegalStateException("attempt to reduce counter past zero.");
      } else {
         --state[12];
         // The low word reads -1 (0xFFFFFFFF) after the decrement only if it was 0 before, which
         // means one must be borrowed from the high word.
         if (state[12] == -1) {
            --state[13];
         }

      }
   }

   @Override
   public final void subtractFromCounter(long delta) {
      int high = (int)(delta >>> 32);
      int low = (int)delta;
      int[] state = super.engineState;
      // The high halves are compared as unsigned values. Subtracting more than word 13 holds
      // throws before any word is changed.
      if (high != 0) {
         long currentHigh = 4294967295L & (long)state[13];
         long deltaHigh = delta >>> 32;
         if (currentHigh < deltaHigh) {
            throw new IllegalStateException("attempt to reduce counter past zero.");
         }

         state[13] -= high;
      }

      long currentLow = 4294967295L & (long)state[12];
      // A negative remainder means the low half of delta is larger than word 12, so a borrow from
      // word 13 is needed.
      long remaining = currentLow - (4294967295L & (long)low);
      if (remaining >= 0L) {
         state[12] -= low;
      } else {
         if (state[13] == 0) {
            throw new IllegalStateException("attempt to reduce counter past zero.");
         }

         // borrow one from the high word
         --state[13];
         // Word 12 is lifted by 2^32 before subtracting. For example, with current low 3 and low
         // 5, the result is 3 + 2^32 − 5 = 0xFFFFFFFE, and word 13 drops by one.
         long borrowed = currentLow + 4294967296L;
         long lowValue = (long)low;
         state[12] = (int)(borrowed - lowValue);
      }

   }

   @Override
   public final void initKeyAndNonce(byte[] key, byte[] nonce) {
      int[] state = super.engineState;
      // A null key keeps the key already in the state and replaces only the nonce.
      if (key != null) {
         int keyLength = key.length;
         if (keyLength == 16 || keyLength == 32) {
            StreamEngineBase.packConstants(key.length, state);
            PackUtils.bytesToInts(key, 0, state, 4, 4);
            // For a 16-byte key the offset is 0, so the same 16 bytes fill both words 4–7 and
            // 8–11. For a 32-byte key the second half is read from byte 16.
            PackUtils.bytesToInts(key, key.length - 16, state, 8, 4);
         } else {
            throw new IllegalArgumentException("ChaCha20 requires 128 bit or 256 bit key");
         }
      }

      // The nonce goes into words 14–15. The counter is left as it was, so callers that need a
      // fresh stream reset it on their own.
      PackUtils.bytesToInts(nonce, 0, state, 14, 2);
   }
}

/*
 * Wraps a protobuf lite message under construction, where instance is the working message made
 * from defaultInstance. buildPartial runs makeImmutable on it through its schema and returns that
 * same object, and build also checks that it is initialized. ensureBuilderMutable replaces
 * instance with a fresh copy merged from it whenever instance.p() is false. mergeFrom2 calls
 * ensureBuilderMutable before parsing. clone gives the new builder the object from buildPartial,
 * so both builders start from one shared message.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite$MethodToInvoke;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.IOException;

public abstract class MessageBuilder2 implements Cloneable {
   public final com.google.protobuf.i defaultInstance;
   public com.google.protobuf.i instance;

   public MessageBuilder2(com.google.protobuf.i defaultInstance) {
      this.defaultInstance = defaultInstance;
      // A default instance with p() true is rejected; otherwise the working instance starts as a
      // new mutable instance.
      if (defaultInstance.p()) {
         throw new IllegalArgumentException("Default instance must be immutable.");
      } else {
         this.instance = (com.google.protobuf.i)defaultInstance.m(GeneratedMessageLite$MethodToInvoke.NEW_MUTABLE_INSTANCE);
      }
   }

   @Override
   public final Object clone() {
      MessageBuilder2 newBuilder = (MessageBuilder2)this.defaultInstance.m(GeneratedMessageLite$MethodToInvoke.NEW_BUILDER);
      newBuilder.instance = this.buildPartial();
      return newBuilder;
   }

   public final com.google.protobuf.i build() {
      com.google.protobuf.i result = this.buildPartial();
      result.getClass();
      // A memoized byte of 1 means initialized and 0 means not. Any other value sends the check to
      // the schema, and the answer is stored back: the message itself for true, null for false.
      Object memoized = result.m(GeneratedMessageLite$MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED);
      boolean initialized = true;
      if (((Byte)memoized).byteValue() != 1) {
         if (((Byte)memoized).byteValue() == 0) {
            initialized = false;
         } else {
            SchemaRegistry registry = SchemaRegistry.INSTANCE;
            registry.getClass();
            initialized = registry.schemaFor(result.getClass()).isInitialized(result);
            result.m(GeneratedMessageLite$MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED, initialized ? result : null);
         }
      }

      if (!initialized) {
         throw new UninitializedMessageException(result);
      } else {
         return result;
      }
   }

   public final com.google.protobuf.i buildPartial() {
      // When p() is false, the instance is returned as is. Otherwise makeImmutable and q() run on
      // it first, and the same object is returned either way.
      if (!this.instance.p()) {
         return this.instance;
      } else {
         com.google.protobuf.i instance = this.instance;
         instance.getClass();
         SchemaRegistry registry = SchemaRegistry.INSTANCE;
         registry.getClass();
         registry.schemaFor(instance.getClass()).makeImmutable(instance);
         instance.q();
         return this.instance;
      }
   }

   public final void ensureBuilderMutable() {
      // Merging keeps all earlier changes, while later changes no longer touch the object
      // buildPartial handed out.
      if (!this.instance.p()) {
         com.google.protobuf.i newInstance = (com.google.protobuf.i)this.defaultInstance.m(GeneratedMessageLite$MethodToInvoke.NEW_MUTABLE_INSTANCE);
         com.google.protobuf.i oldInstance = this.instance;
         SchemaRegistry registry = SchemaRegistry.INSTANCE;
         registry.getClass();
         registry.schemaFor(newInstance.getClass()).mergeFrom(newInstance, oldInstance);
         this.instance = newInstance;
      }
   }

   public final MessageBuilder2 mergeFrom2(byte[] input) {
      try {
         // Parses the whole array into the working instance; a null array throws
         // NullPointerException here.
         int length = input.length;
         x61 registry = x61.getInstance();
         this.ensureBuilderMutable();

         try {
            SchemaRegistry registry2 = SchemaRegistry.INSTANCE;
            com.google.protobuf.i instance = this.instance;
            registry2.getClass();
            ts3 schema = registry2.schemaFor(instance.getClass());
            com.google.protobuf.i builderMutable = this.instance;
            ParseOptions options = new ParseOptions();
            registry.getClass();
            schema.parseFrom(builderMutable, input, 0, length, options);
            return this;
         } catch (InvalidProtocolBufferException e2) {
            throw e2;
         } catch (IndexOutOfBoundsException e) {
            // Reading past the end of the array is reported as a truncated message.
            throw InvalidProtocolBufferException.truncatedMessage();
         } catch (IOException e) {
            throw new RuntimeException("Reading from byte array should not throw IOException.", e);
         }
      } catch (Throwable t) {
         // Any throwable, including the checked InvalidProtocolBufferException, is rethrown
         // unchanged without a throws clause.
         throw sneakyThrow(t);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}

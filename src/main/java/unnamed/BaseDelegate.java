/*
 * Holds one untyped object and offers several unrelated helpers, each of which casts it to the
 * type it needs, so a caller must use only the methods that match what was stored. splitWords
 * scans text once with a separator rule chosen by the splitter's kind. visitTypes walks reflection
 * Type values, records each one in the wrapped set and dispatches to overridable hooks that do
 * nothing here. Other methods write single preference values or test a wrapped throwable for null.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.common.collect.Sets;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Wraps one object whose type depends on the constructor used: a hash set (type visits), a deque,
 * preferences (PrefsRepository) or a throwable. Each method casts wrapped to the type it needs.
 * The measurement part lives in MeasurementDelegate and the drawing part in DrawingDelegate.
 */
public abstract class BaseDelegate {
   /**
    * Kind 22 makes splitWords treat every whitespace character as a separator.
    */
   public static final MultiTypeDispatcher defaultSplitOptions = new MultiTypeDispatcher(22);
   /**
    * Its runtime type decides which methods work: visitTypes needs a HashSet, the store methods
    * need SharedPreferences, and hasFailure needs a Throwable or null.
    */
   public Object wrapped;

   public BaseDelegate(Object wrapped) {
      this.wrapped = wrapped;
   }

   /**
    * Kind 5 creates the set that visitTypes needs; every other kind gets an ArrayDeque with
    * initial capacity 20, which visitTypes cannot cast.
    */
   public BaseDelegate(int kind) {
      switch(kind) {
      case 5:
         this.wrapped = Sets.newHashSet();
         return;
      default:
         this.wrapped = new ArrayDeque(20);
      }
   }

   // Splits the text into the non-empty runs between separators (whitespace for case 22, else newlines)
   public static ArrayList splitWords(String text, MultiTypeDispatcher splitter) {
      int length = text.length();
      ArrayList words = new ArrayList();
      boolean inWord = false;
      int index = 0;
      int start = 0;

      // A separator closes the current run and the scan restarts one position past it, so repeated
      // separators produce no empty strings; for example, a, two spaces, b gives [a, b].
      while(index < length) {
         char current = text.charAt(index);
         boolean separator;
         switch(splitter.kind) {
         case 22:
            separator = Character.isWhitespace(current);
            break;
         default:
            separator = current == '\n';
         }

         if (separator) {
            if (inWord) {
               words.add(text.substring(start, index));
               inWord = false;
            }

            start = index + 1;
            index = start;
         } else {
            ++index;
            inWord = true;
         }
      }

      // Keeps a run that reaches the end without a trailing separator; empty text, or text made
      // only of separators, returns an empty list.
      if (inWord) {
         words.add(text.substring(start, index));
      }

      return words;
   }

   public boolean hasFailure() {
      boolean failed;
      if ((Throwable)this.wrapped != null) {
         failed = true;
      } else {
         failed = false;
      }

      return failed;
   }

   /**
    * Each store opens its own editor and calls apply; storeLong takes the value before the key,
    * unlike the other two.
    */
   public void storeLong(long value, String key) {
      ((SharedPreferences)this.wrapped).edit().putLong(key, value).apply();
   }

   public void storeString(String key, String value) {
      ((SharedPreferences)this.wrapped).edit().putString(key, value).apply();
   }

   public void storeBoolean(String key, boolean value) {
      ((SharedPreferences)this.wrapped).edit().putBoolean(key, value).apply();
   }

   /**
    * Null entries are skipped, and a type already in the set is not visited again.
    */
   public void visitTypes(Type... types) {
      for (Type type : types) {
         if (type != null) {
            Set visited = (HashSet)this.wrapped;
            // The type is marked before its hook runs, so any nested reference back to it during
            // that hook is skipped.
            if (visited.add(type)) {
               try {
                  if (type instanceof TypeVariable) {
                     this.visitTypeVariable((TypeVariable)type);
                  } else if (type instanceof WildcardType) {
                     this.visitWildcard((WildcardType)type);
                  } else if (type instanceof ParameterizedType) {
                     this.visitParameterized((ParameterizedType)type);
                  } else if (type instanceof Class) {
                     this.visitClass((Class)type);
                  } else {
                     if (!(type instanceof GenericArrayType)) {
                        throw new AssertionError("Unknown type: " + type);
                     }

                     this.visitGenericArray((GenericArrayType)type);
                  }
               } catch (Throwable e) {
                  // On any failure, including the AssertionError for an unknown Type kind, the
                  // mark is removed before rethrowing, so a later call can visit the type again.
                  visited.remove(type);
                  throw e;
               }
            }
         }
      }

   }

   public void visitClass(Class type) {
   }

   public void visitGenericArray(GenericArrayType type) {
   }

   public void visitParameterized(ParameterizedType type) {
   }

   public void visitTypeVariable(TypeVariable type) {
   }

   public void visitWildcard(WildcardType type) {
   }
}

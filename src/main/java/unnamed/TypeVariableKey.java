/*
 * Wraps a reflective type variable so it can serve as a hash key: two keys are equal when their
 * variables share a generic declaration and a name, and the hash is built from those same two
 * values, which keeps equals and hashCode consistent.
 */
package unnamed;

import java.lang.reflect.TypeVariable;
import java.util.Arrays;

public final class TypeVariableKey {
    // fields
    public final TypeVariable typeVariable;

    // methods
    public final boolean sameVariable(TypeVariable variable) {
        return this.typeVariable.getGenericDeclaration().equals(variable.getGenericDeclaration())
                && this.typeVariable.getName().equals(variable.getName());
    }
    @Override
    public final boolean equals(Object object) {
        Object key = object;
        if (key instanceof TypeVariableKey) {
            return sameVariable(((TypeVariableKey) key).typeVariable);
        } else {
            return false;
        }
    }
    @Override
    public final int hashCode(){
        return Arrays.hashCode(new Object[]{this.typeVariable.getGenericDeclaration(), this.typeVariable.getName()});
    }
    @Override
    public final String toString(){
        return this.typeVariable.toString();
    }

    // constructors
    public TypeVariableKey(TypeVariable typeVariable){
        // Fails fast with NullPointerException on a null variable, since calling getClass on null
        // throws.
        typeVariable.getClass();
        this.typeVariable = typeVariable;
    }
}

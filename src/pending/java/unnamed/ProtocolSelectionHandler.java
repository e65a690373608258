package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ProtocolSelectionHandler implements InvocationHandler {
    public final ArrayList<String> protocols;
    public String selectedProtocol;
    public boolean unsupported;

    public ProtocolSelectionHandler(ArrayList<String> protocols) {
        this.protocols = protocols;
    }

    @Override // java.lang.reflect.InvocationHandler
    public final Object invoke(Object proxy, Method method, Object[] args) throws IllegalAccessException, InvocationTargetException {
        String name = method.getName();
        Class<?> returnType = method.getReturnType();
        if (args == null) {
            args = new Object[0];
        }
        if (name.equals("supports") && Boolean.TYPE == returnType) {
            return Boolean.TRUE;
        }
        if (name.equals("unsupported") && Void.TYPE == returnType) {
            this.unsupported = true;
            return null;
        } else if (name.equals("protocols") && args.length == 0) {
            return this.protocols;
        } else {
            if ((name.equals("selectProtocol") || name.equals("select")) && String.class == returnType && args.length == 1 && (args[0] instanceof List)) {
                List list = (List) args[0];
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    if (this.protocols.contains(list.get(i))) {
                        String str = (String) list.get(i);
                        this.selectedProtocol = str;
                        return str;
                    }
                }
                String str2 = this.protocols.get(0);
                this.selectedProtocol = str2;
                return str2;
            }
            if ((name.equals("protocolSelected") || name.equals("selected")) && args.length == 1) {
                this.selectedProtocol = (String) args[0];
                return null;
            }
            return method.invoke(this, args);
        }
    }
}

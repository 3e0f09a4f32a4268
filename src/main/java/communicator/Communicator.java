package communicator;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.Lookup;

import protocol.Message;

/**
 * Carries messages to the object registered for an interface (its "doer") and hands the answer
 * to the method named after the request plus "Callback" on the doer of the reply interface.
 * An interface without a registered doer is answered by its service in the default lookup.
 */
public class Communicator {

    private static final Logger LOG = Logger.getLogger(Communicator.class.getName());

    private final Map<String, Object> doers = new HashMap<>();

    public void addDoer(Class<?> iFace, Object doer) {
        doers.put(iFace.getName(), doer);
    }

    /**
     * Delivers the message in this thread; one that nobody answers is logged and dropped.
     *
     * @param message
     */
    public void send(Message message) {
        try {
            Object result = call(message.getRecipient(), message.getMethod(), message.getArgs());
            if (message.getReplyTo() != null) {
                call(message.getReplyTo(), message.getMethod() + "Callback", new Object[]{result});
            }
        } catch (ReflectiveOperationException ex) {
            LOG.log(Level.INFO, "No answer to " + message.getRecipient() + "." + message.getMethod(), ex);
        }
    }

    private Object call(String iFaceName, String methodName, Object[] args) throws ReflectiveOperationException {
        Class<?> iFace = Class.forName(iFaceName);
        Object doer = doers.containsKey(iFaceName) ? doers.get(iFaceName) : Lookup.getDefault().lookup(iFace);
        if (doer == null) {
            throw new ClassNotFoundException("No doer for " + iFaceName);
        }
        for (Method method : iFace.getMethods()) {
            if (method.getName().equals(methodName) && method.getParameterCount() == args.length) {
                return method.invoke(doer, args);
            }
        }
        throw new NoSuchMethodException(iFaceName + "." + methodName);
    }
}

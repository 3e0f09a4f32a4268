package protocol;

/**
 * A request for the doer of an interface: the method to call, its arguments, and the interface
 * whose callback takes the answer (null for none).
 */
public class Message {

    private final String recipient;
    private final String method;
    private final String replyTo;
    private final Object[] args;

    public Message(String recipient, String method, String replyTo, Object[] args) {
        this.recipient = recipient;
        this.method = method;
        this.replyTo = replyTo;
        this.args = args;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getMethod() {
        return method;
    }

    public String getReplyTo() {
        return replyTo;
    }

    public Object[] getArgs() {
        return args;
    }
}

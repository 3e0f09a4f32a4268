package entities;

/**
 * An output device, and the name of the interface that answers for it (e.g. "IScreen").
 */
public class Output {

    private final String name;
    private final String outputIFace;

    public Output(String name, String outputIFace) {
        this.name = name;
        this.outputIFace = outputIFace;
    }

    public String getName() {
        return name;
    }

    public String getOutputIFace() {
        return outputIFace;
    }
}

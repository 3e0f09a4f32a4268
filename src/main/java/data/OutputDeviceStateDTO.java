package data;

/**
 * The state of the output device answering for the interface named outputIFace (e.g. "IScreen").
 */
public class OutputDeviceStateDTO {

    private final String outputIFace;
    private final OutputDeviceState state;

    public OutputDeviceStateDTO(String outputIFace, OutputDeviceState state) {
        this.outputIFace = outputIFace;
        this.state = state;
    }

    public String getOutputIFace() {
        return outputIFace;
    }

    public OutputDeviceState getState() {
        return state;
    }
}

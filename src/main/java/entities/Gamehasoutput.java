package entities;

/**
 * Links a game to one of its outputs.
 */
public class Gamehasoutput {

    private final Output idOutput;

    public Gamehasoutput(Output idOutput) {
        this.idOutput = idOutput;
    }

    public Output getIdOutput() {
        return idOutput;
    }
}

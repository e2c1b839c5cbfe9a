// Stand-in for the Curios API's class (stubs/, see README): written from the mod's calls.
package top.theillusivec4.curios.api;

/** The inter-mod message asking Curios for a slot type. */
public class SlotTypeMessage {
    private final String identifier;

    private SlotTypeMessage(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public static class Builder {
        private final String identifier;

        public Builder(String identifier) {
            this.identifier = identifier;
        }

        public SlotTypeMessage build() {
            return new SlotTypeMessage(identifier);
        }
    }
}

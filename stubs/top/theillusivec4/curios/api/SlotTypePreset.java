// Stand-in for the Curios API's class (stubs/, see README): written from the mod's calls.
package top.theillusivec4.curios.api;

public enum SlotTypePreset {
    HANDS("hands");

    private final String identifier;

    SlotTypePreset(String identifier) {
        this.identifier = identifier;
    }

    public SlotTypeMessage.Builder getMessageBuilder() {
        return new SlotTypeMessage.Builder(identifier);
    }
}

package com.lanvelin.royalvariations.init;

/**
 * Side-specific setup run from the mod constructor. The common side registers nothing;
 * ClientSideInit adds the client listeners.
 */
public class SidedInit {
    public void init() {
    }
}

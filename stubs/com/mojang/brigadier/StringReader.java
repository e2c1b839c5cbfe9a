// Stand-in for Brigadier's class (stubs/, see README): written from the mod's calls.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

// Reads a command string from left to right.
public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public void expect(char c) throws CommandSyntaxException {
        if (cursor >= string.length() || string.charAt(cursor) != c) {
            throw new CommandSyntaxException("Expected '" + c + "' at " + cursor);
        }
        cursor++;
    }

    public int readInt() throws CommandSyntaxException {
        String number = readNumber();
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid integer '" + number + "'");
        }
    }

    public float readFloat() throws CommandSyntaxException {
        String number = readNumber();
        try {
            return Float.parseFloat(number);
        } catch (NumberFormatException e) {
            throw new CommandSyntaxException("Invalid float '" + number + "'");
        }
    }

    /**
     * Unlike Brigadier, which resets the cursor on a bad number and reports an empty one as
     * expected, this leaves the cursor past it.
     */
    private String readNumber() {
        int start = cursor;
        while (cursor < string.length() && "0123456789.-".indexOf(string.charAt(cursor)) >= 0) {
            cursor++;
        }
        return string.substring(start, cursor);
    }
}

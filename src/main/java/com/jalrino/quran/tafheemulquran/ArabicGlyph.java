package com.jalrino.quran.tafheemulquran;

/**The class <code>ArabicGlyph</code> is used to render the proper Arabic glyphs when drawing the Arabic Text on the
 screen. Arabic letters may be combined (Ligatures) or connected in different forms (initial, middle, or end) depending on their position in the text.
 The initial, middle, end, or stand-alone glyph must be used when drawing the letter and is preformatted in variables
 when an instance of the class is created.
 */
public final class ArabicGlyph implements Cloneable {
    /**
     * These codes are compared both with the letter this glyph stands for and with the character
     * passed to withLigature. They are not final, so changing one changes every later comparison.
     */
    public static int alefMadda = '\u0622';
    public static int alefHamzaAbove = '\u0623';
    public static int alefHamzaBelow = '\u0625';
    public static int alef = '\u0627';
    public static int lam = '\u0644';

    /**
     * This is the character the glyph stands for. isLam and isAlef compare only this field and
     * never the current form.
     */
    int letter;
    /**Holds the current form to be used */
    int form;
    /**Holds the form to be used when drawing the letter at the start of a word. */
    int startForm;
    /**Holds the form to be used when drawing the letter in the middle of a word. */
    int middleForm;
    /**Holds the form to be used when drawing the letter at the end of a word. */
    int endForm;
    /**Holds the form to be used when drawing the letter stand-alone. */
    int separateForm;
    /**Joining class: 1, 2 or 4 from ArabicTextFormatter's table, 0 for single-form glyphs. Only hasTwoForms reads it. */
    int joinType;
    /**
     * Only the six-argument constructor sets this to true; the single-form constructor leaves it
     * false.
     */
    boolean isComplete = false;

    /**This constructor is used to create a glyph with a single form and set it to the form.
     */
    public ArabicGlyph(int code) {
        // letter and form get the same code, while every positional form and joinType stay 0. So
        // hasTwoForms is false, and advanceForm leaves form unchanged for any nonzero code.
        this.letter = code;
        this.form = code;
        this.isComplete = false;
    }

    /**This constructor initializes all of the glyph forms of a letter according to the position of the letter in the text.
     The forms are initialized with the specified values; the current form is left unset.
     */
    public ArabicGlyph(int letter, int startForm, int middleForm, int endForm, int separateForm, int joinType) {

        // form stays 0 here. advanceForm treats 0 as unset and turns it into startForm on its
        // first call.
        this.letter = letter;
        this.startForm = startForm;
        this.middleForm = middleForm;
        this.endForm = endForm;
        this.separateForm = separateForm;
        this.joinType = joinType;

        this.isComplete = true;

    }

    /**This method takes the letter following a Lam and returns the Lam-Alef ligature glyph to use,
     * or this glyph when no ligature applies.
     */
    public final ArabicGlyph withLigature(int character) {
        // Start and middle forms pick the first code of each pair below; end, separate or unset
        // forms pick the code one higher. An unset form also counts as middle when startForm or
        // middleForm is 0.
        boolean middle = ((form == middleForm) || (form == startForm));
        // Any character other than the four Alef codes returns this same instance, not a copy, so
        // changing the result changes this glyph.
        ArabicGlyph formedGlyph = this;

        if (character == alefMadda) {
            int flagLigatureFormID = 65269;

            if (middle) {
                flagLigatureFormID = 65269;
            }  // initial form
            else {
                flagLigatureFormID = 65270;
            }    // Last Form

            // The ligature glyph is built with the single-form constructor, so it has no
            // positional forms and advanceForm never changes it.
            formedGlyph = new ArabicGlyph(flagLigatureFormID);

        } else if (character == alefHamzaBelow) {
            int flagLigatureFormID = 65273;

            if (middle) {
                flagLigatureFormID = 65273;
            }  // Middle
            else {
                flagLigatureFormID = 65274;
            }    // Last Form

            formedGlyph = new ArabicGlyph(flagLigatureFormID);

        } else if (character == alefHamzaAbove) {
            int flagLigatureFormID = 65271;

            if (middle) {
                flagLigatureFormID = 65271;
            }  // Middle
            else {
                flagLigatureFormID = 65272;
            }    // Last Form

            formedGlyph = new ArabicGlyph(flagLigatureFormID);
        } else if (character == alef) {
            int flagLigatureFormID = 65275;
            if (middle) {
                flagLigatureFormID = 65275;

            }  // initial form
            else {
                flagLigatureFormID = 65276;

            }    // Last Form
            formedGlyph = new ArabicGlyph(flagLigatureFormID);

        }
        return formedGlyph;

    }

    /**This method returns True if the letter's join type is 2.
     */
    public final boolean hasTwoForms() {

        return (joinType == 2);
    }

    /**This method is used to move to the next form in the text. An unset form advances to the start form,
     the start form to the middle form, and the separate form to the end form.
     */
    public final void advanceForm() {
        // The checks run in order, so if startForm equals separateForm the start branch wins. A
        // glyph already in its middle or end form keeps that form.
        if (form == 0) {
            form = startForm;
        } else if (form == startForm) {
            form = middleForm;
        } else if (form == separateForm) {
            form = endForm;
        }
    }

    /**This method is used to detect if the letter is the Lam letter or not depending on the letter's ID
     */
    public final boolean isLam() {
        return (letter == lam);
    }

    /**This method is just to override the clone method so that the clone method returns the copy of the Glyph.
     */
    final public Object clone() {

        // This returns a fresh glyph from copy() rather than Object.clone, so the current form is
        // not carried over.
        return copy();
    }

    /**This method returns True if the current letter is one of the Alef forms
     */
    public final boolean isAlef() {
        return ((letter == alef) || (letter == alefHamzaBelow) || (letter == alefHamzaAbove) || (letter == alefMadda));
    }

    /**This method creates a new glyph and copy the data of the current glyph into the new glyph.
     */
    public final ArabicGlyph copy() {

        // The current form is not passed on. The copy starts unset (0), and its first advanceForm
        // call gives the start form.
        ArabicGlyph newGlyph = new ArabicGlyph(letter, startForm, middleForm, endForm, separateForm, joinType);

        return (newGlyph);
    }

    /**This method is used to display the string of the glyph that is going to be rendered on the screen
     */
    public final String toString() {

        // This renders only the current form as one char; an unset glyph yields the character with
        // code 0.
        return ("" + (char) form);

    }
}

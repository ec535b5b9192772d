/*
 * Lazily splits the text of a Node into the pieces between matches of the node's matcher, handing
 * out each piece as an IntProgression. state -1 means not yet computed, 1 means a piece is waiting
 * in current, and 0 means exhausted. hasNext and next call advance only when the state is -1, and
 * next sets it back to -1 after handing a piece out. The node's positive limit caps the number of
 * pieces, and the last piece always runs to the end of the text.
 */
package unnamed;

import java.util.Iterator;

public final class TokenIterator implements Iterator, Indexed {
    public IntProgression current;
    public int start;
    public int searchPos;
    public int matchCount;


    public int state;

    public final Node input;

    public TokenIterator(Node input) {
        this.input = input;
        this.state = -1;
        this.start = MathUtil.clamp(0, 0, input.text.length());
        this.searchPos = start;
    }

    public final void advance() {
        Node node = this.input;
        CharSequence charSequence = node.text;
        int position = this.searchPos;
        // A searchPos of -1 means the final piece was already produced.
        if (position < 0) {
            this.state = 0;
            this.current = null;
            return;
        }
        int limit = node.limit;
        // Once the limit is reached or the search has passed the end, the rest of the text is
        // emitted as the last piece; with a limit of 2, the second call lands here.
        if (limit > 0 && ++this.matchCount >= limit || position > charSequence.length()) {
            Object companion = IntRange.COMPANION;
            this.current = new IntRange(this.start, charSequence.length() - 1, 1);
            this.searchPos = -1;
        } else {
            // The matcher receives the text and searchPos and yields a pair of match index and
            // length, or null when there is no further match.
            Pair2 match = (Pair2) node.matcher.apply(charSequence, Integer.valueOf(this.searchPos));
            if (match == null) {
                Object companion = IntRange.COMPANION;
                this.current = new IntRange(start, charSequence.length() - 1, 1);
                this.searchPos = -1;
            } else {
                int matchIndex = ((Number) match.first).intValue();
                int matchLength = ((Number) match.second).intValue();
                this.current = MathUtil.until(start, matchIndex);
                // The next piece begins after the match; a match at index 1 with length 1 moves
                // start and searchPos to 2.
                start = matchIndex + matchLength;
                // A zero-length match would be found again at the same position, so the search
                // steps one character past it.
                this.searchPos = start + (matchLength == 0 ? 1 : 0);
            }
        }
        this.state = 1;
    }

    @Override
    public final boolean hasNext() {
        if (this.state == -1) {
            advance();
        }
        return this.state == 1;
    }

    @Override
    public final Object next() {
        if (this.state == -1) {
            advance();
        }
        // A state of 0 means advance found nothing more.
        if (this.state != 0) {
            IntProgression intRange = this.current;
            this.current = null;
            this.state = -1;
            return intRange;
        }
        MessagingCompat.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        // The iterator is read-only.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

}

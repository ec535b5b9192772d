package unnamed;

import java.util.Iterator;

public final class IteratorWrapper implements Iterator, Indexed {
    public final byte mode;
    public final Iterator source;
    public int position;


    public IteratorWrapper(Iterator iterator) {
        this.mode = (byte) (1);
        this.source = iterator;
    }

    public IteratorWrapper(SkipSequence skipSequence) {
        this.mode = (byte) (0);
        Iterator iterator = skipSequence.source.iterator();
        this.source = iterator;
        this.position = skipSequence.count;
    }


    @Override
    public boolean hasNext() {
        byte mode = this.mode;
        Iterator source = this.source;
        boolean result;
        switch (mode) {
            case 0:
                while (this.position > 0 && source.hasNext()) {
                    source.next();
                    --this.position;
                }

                result = source.hasNext();
                break;
            default:
                result = source.hasNext();
        }

        return result;
    }

    @Override
    public Object next() {
        byte mode = this.mode;
        Iterator source = this.source;
        Object result;
        switch (mode) {
            case 0:
                while (this.position > 0 && source.hasNext()) {
                    source.next();
                    --this.position;
                }

                result = source.next();
                break;
            default:
                int i = this.position;
                this.position = i + 1;
                if (i < 0) {
                    CollectionUtilsKt.throwIndexOverflow();
                    throw null;
                }

                int index = i;
                Object value = source.next();
                result = new Pair2(index, value);
        }

        return result;
    }

    @Override
    public void remove() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}

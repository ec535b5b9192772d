/*
 * Writes one string into a ProductDraft field chosen by mode: 0 sets name, 1 sets price, 2 sets
 * category and any other value sets prepTime. Every mode returns ServiceFactory.TYPE_TWO.
 */
package unnamed;

public final class ProductFieldSetter implements Transformer {

    public final byte mode;
    public final ProductDraft draft;

    public ProductFieldSetter(ProductDraft draft, byte b) {
        this.mode = b;
        this.draft = draft;
    }

    @Override
    public final Object apply2(Object obj) {
        String s = (String) obj;
        switch (this.mode) {
            case 0:
                draft.name = s;
                break;
            case 1:
                draft.price = s;
                break;
            case 2:
                draft.category = s;
                break;
            // Prep time keeps only the digit characters, so "15 dk" gives "15", and the result is
            // then passed through StringUtils2.take with 3.
            default:
                StringBuilder sb = new StringBuilder();
                int i = 0;
                int length = s.length();
                while (i < length) {
                    char charAt = s.charAt(i);
                    if (Character.isDigit(charAt)) {
                        sb.append(charAt);
                    }
                    i++;
                }
                draft.prepTime = StringUtils2.take(3, sb.toString());
                break;
        }
        return ServiceFactory.TYPE_TWO;
    }

}

/*
 * Lists five field kinds, from YAZI to EPOSTA, in declaration order.
 */
package unnamed;

public enum FieldType {
    YAZI,
    SAYI,
    ONDALIK,
    TELEFON,
    EPOSTA
}

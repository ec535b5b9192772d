/*
 * Sunucu stand-in'inin küçük JSON okuyucu/yazıcısı (yalnız JDK ile düz `java` altında çalışsın diye).
 * Nesne -> LinkedHashMap, dizi -> ArrayList, tamsayı -> Long, ondalık -> Double, null -> null.
 */
package sunucu;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Json {
    private final String s;
    private int i;

    private Json(String s) {
        this.s = s;
    }

    public static Object parse(String text) {
        Json p = new Json(text);
        p.bosluk();
        // Empty or whitespace-only text gives null here; a strict JSON parser rejects it, since
        // JSON has no empty document.
        if (p.i >= p.s.length()) return null;
        Object v = p.deger();
        p.bosluk();
        if (p.i != p.s.length()) throw new IllegalArgumentException("JSON sonunda fazlalık: " + p.i);
        return v;
    }

    private void bosluk() {
        while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
    }

    private Object deger() {
        bosluk();
        if (i >= s.length()) throw new IllegalArgumentException("JSON eksik");
        char c = s.charAt(i);
        if (c == '{') {
            i++;
            Map<String, Object> m = new LinkedHashMap<>();
            bosluk();
            if (s.charAt(i) == '}') { i++; return m; }
            while (true) {
                bosluk();
                String k = metin();
                bosluk();
                bekle(':');
                m.put(k, deger());
                bosluk();
                if (s.charAt(i) == ',') { i++; continue; }
                bekle('}');
                return m;
            }
        }
        if (c == '[') {
            i++;
            List<Object> l = new ArrayList<>();
            bosluk();
            if (s.charAt(i) == ']') { i++; return l; }
            while (true) {
                l.add(deger());
                bosluk();
                if (s.charAt(i) == ',') { i++; continue; }
                bekle(']');
                return l;
            }
        }
        if (c == '"') return metin();
        if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
        if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
        if (s.startsWith("null", i)) { i += 4; return null; }
        int b = i;
        while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
        String n = s.substring(b, i);
        if (n.isEmpty()) throw new IllegalArgumentException("JSON'da beklenmeyen karakter: " + c);
        if (n.indexOf('.') < 0 && n.indexOf('e') < 0 && n.indexOf('E') < 0) {
            try { return Long.parseLong(n); } catch (NumberFormatException e) { /* büyük sayı */ }
        }
        return Double.parseDouble(n);
    }

    private void bekle(char c) {
        if (i >= s.length() || s.charAt(i) != c) throw new IllegalArgumentException("JSON'da '" + c + "' bekleniyordu: " + i);
        i++;
    }

    private String metin() {
        bekle('"');
        StringBuilder sb = new StringBuilder();
        while (true) {
            char c = s.charAt(i++);
            if (c == '"') return sb.toString();
            if (c != '\\') { sb.append(c); continue; }
            char e = s.charAt(i++);
            switch (e) {
                case 'n': sb.append('\n'); break;
                case 't': sb.append('\t'); break;
                case 'r': sb.append('\r'); break;
                case 'b': sb.append('\b'); break;
                case 'f': sb.append('\f'); break;
                case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                default: sb.append(e);
            }
        }
    }

    public static String yaz(Object v) {
        StringBuilder sb = new StringBuilder();
        yaz(sb, v);
        return sb.toString();
    }

    private static void yaz(StringBuilder sb, Object v) {
        if (v == null) {
            sb.append("null");
        } else if (v instanceof String) {
            sb.append('"');
            String t = (String) v;
            for (int k = 0; k < t.length(); k++) {
                char c = t.charAt(k);
                switch (c) {
                    case '"': sb.append("\\\""); break;
                    case '\\': sb.append("\\\\"); break;
                    case '\n': sb.append("\\n"); break;
                    case '\r': sb.append("\\r"); break;
                    case '\t': sb.append("\\t"); break;
                    default:
                        if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                        else sb.append(c);
                }
            }
            sb.append('"');
        } else if (v instanceof Map) {
            sb.append('{');
            Iterator<? extends Map.Entry<?, ?>> it = ((Map<?, ?>) v).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<?, ?> e = it.next();
                yaz(sb, String.valueOf(e.getKey()));
                sb.append(':');
                yaz(sb, e.getValue());
                if (it.hasNext()) sb.append(',');
            }
            sb.append('}');
        } else if (v instanceof Iterable) {
            sb.append('[');
            Iterator<?> it = ((Iterable<?>) v).iterator();
            while (it.hasNext()) {
                yaz(sb, it.next());
                if (it.hasNext()) sb.append(',');
            }
            sb.append(']');
        } else if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            // JSON has no literal for NaN or infinities, so they are written as null and come back
            // as null when parsed.
            if (Double.isNaN(d) || Double.isInfinite(d)) sb.append("null");
            else sb.append(d);
        } else if (v instanceof Number || v instanceof Boolean) {
            sb.append(v);
        } else {
            yaz(sb, v.toString());
        }
    }
}

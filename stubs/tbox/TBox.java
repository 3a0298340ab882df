// Stands in for the car's T-Box, the Bluetooth box in each rental car (a device; none of its code is
// at hand). It goes by the Bluetooth name and key the backend keeps for the car, takes the app's
// frames in the pieces its link carries, checks each frame's XOR and key, keeps the car's lock
// state, and answers every frame in the reply layout the app's DataFrame reads. The radio between
// phone and box is the host's part: it hands over what the phone writes and notifies what comes back.
package tbox;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class TBox {

    /** E400 frames: 26 26 type FE 01 01 len(2) time(6) data XOR, len = data + 6. */
    private static final int E400 = 0x26;
    /** E200 frames: 25 25 type FE key(17) 01 len(2) time(6) data XOR, len = data + 6. */
    private static final int E200 = 0x25;

    /** The name the box advertises. */
    public final String name;
    private final String key;
    private final ByteArrayOutputStream in = new ByteArrayOutputStream();
    /** An E400 box takes commands once the auth frame carried its key. */
    private boolean authenticated;
    private boolean locked = true;
    private boolean trunkOpen;
    private boolean doorOpen;
    /** The answer (1 done, 2 refused) to each frame, in order. */
    public final List<Integer> answers = new ArrayList<>();

    public TBox(String name, String key) {
        this.name = name;
        this.key = key;
    }

    public synchronized boolean isLocked() {
        return locked;
    }

    public synchronized boolean isTrunkOpen() {
        return trunkOpen;
    }

    /** A door is left open (true) or shut (false). */
    public synchronized void setDoorOpen(boolean open) {
        doorOpen = open;
    }

    /** Takes one piece the phone wrote; the reply once a whole frame is in, else null. */
    public synchronized byte[] write(byte[] piece) {
        in.write(piece, 0, piece.length);
        byte[] b = in.toByteArray();
        if (b.length < 2 || b[0] != b[1] || (b[0] != E400 && b[0] != E200)) {
            in.reset();
            return null;
        }
        int head = b[0] == E400 ? 6 : 22;
        if (b.length < head + 2) {
            return null;
        }
        int total = ((b[head] & 0xff) << 8 | (b[head + 1] & 0xff)) + (b[0] == E400 ? 9 : 25);
        if (b.length < total) {
            return null;
        }
        in.reset();
        return answer(Arrays.copyOf(b, total));
    }

    private byte[] answer(byte[] f) {
        boolean e400 = f[0] == E400;
        byte[] data = Arrays.copyOfRange(f, e400 ? 14 : 30, f.length - 1);
        int type = f[2] & 0xff;
        byte[] status = null;
        boolean ok = xor(f, f.length - 1) == f[f.length - 1];
        if (ok && e400 && type == 0x01) {
            authenticated = data.length >= 2 + key.length() && key.equals(ascii(data, 2, key.length()))
                    && data.length >= 19 + key.length()
                    && (key.substring(11) + key.substring(6, 11) + key.substring(0, 6)).equals(ascii(data, 19, key.length()));
            ok = authenticated;
        } else if (ok) {
            ok = e400 ? authenticated : key.equals(ascii(f, 4, 17).trim());
            if (ok && (type == 0x80 || type == 0x22)) {
                status = status(e400, data);
            } else if (ok) {
                ok = control(e400, data);
            }
        }
        answers.add(ok ? 1 : 2);
        return reply(f, ok, status == null ? new byte[0] : status);
    }

    /** Carries out a control frame; false for a command this box does not know. */
    private boolean control(boolean e400, byte[] d) {
        int op = d.length > 1 ? d[e400 ? 0 : 1] & 0xff : -1;
        int arg = d.length > 2 ? d[e400 ? 1 : 2] & 0xff : -1;
        if (e400 && op == 0x94 && (arg == 1 || arg == 2)) {
            locked = arg == 2;
        } else if (!e400 && op == 0xCB && (arg == 0x20 || arg == 0x10 || arg == 0x30 || arg == 0x00)) {
            locked = arg == 0x30 || arg == 0x00;
        } else if (op == 0xB1 || op == 0xD0) {
            trunkOpen = true;
        } else if (op != 0x9A && op != 0xCA) {
            return false;
        }
        return true;
    }

    /**
     * The readings asked for (data: count, then item ids), each as its id and then its value: engine
     * off, motor locked, key off, the doors as they are, the lock as it is, windows shut, handbrake
     * on, lights off, no charging pile, not charging.
     */
    private byte[] status(boolean e400, byte[] d) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 1; i < d.length && i <= (d[0] & 0xff); i++) {
            out.write(d[i]);
            byte[] v = e400 ? e400Reading(d[i] & 0xff) : e200Reading(d[i] & 0xff);
            out.write(v, 0, v.length);
        }
        return out.toByteArray();
    }

    private byte[] e400Reading(int id) {
        switch (id) {
            case 0x99: return new byte[]{0x02};
            case 0x9A: return new byte[]{0x01};
            case 0x9E: return new byte[]{0x01};
            case 0x93: return doorOpen ? new byte[2] : new byte[]{(byte) 0xA8, 0x2A};
            case 0x94: return new byte[]{(byte) (locked ? 0x02 : 0x01)};
            case 0x97: return new byte[5];
            case 0x9F: return new byte[]{0x65};
            case 0x95: return new byte[]{0x28, (byte) 0xAA, 0x22};
            case 0xA1: return new byte[]{0x01};
            case 0xA0: return new byte[]{0x03};
            default: return new byte[0];
        }
    }

    private byte[] e200Reading(int id) {
        switch (id) {
            case 101: return new byte[]{0x02};
            case 102: return new byte[]{0x01};
            case 104: return new byte[]{0x00};
            case 105: return doorOpen ? new byte[2] : new byte[]{(byte) 0xFF, 0x00};
            case 106: return locked ? new byte[]{0x0F, (byte) 0xFF} : new byte[]{0x00, 0x00};
            case 107: return new byte[2];
            case 108: return new byte[]{0x00, 0x65};
            case 109: return new byte[3];
            case 123: return new byte[]{0x00};
            case 103: return new byte[]{0x00};
            default: return new byte[0];
        }
    }

    /** start(2) type answer | box key(17) | lock | len(2) = data + 7 | time(6) | 1 | data | XOR. */
    private byte[] reply(byte[] f, boolean ok, byte[] data) {
        byte[] r = new byte[32 + data.length];
        r[0] = f[0];
        r[1] = f[1];
        r[2] = f[2];
        r[3] = (byte) (ok ? 1 : 2);
        byte[] k = key.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(k, 0, r, 4, Math.min(17, k.length));
        r[21] = (byte) (locked ? 1 : 0);
        r[22] = (byte) ((data.length + 7) >> 8);
        r[23] = (byte) (data.length + 7);
        Calendar c = Calendar.getInstance();
        int[] t = {c.get(Calendar.YEAR) % 100, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)};
        for (int i = 0; i < 6; i++) {
            r[24 + i] = (byte) t[i];
        }
        r[30] = 1;
        System.arraycopy(data, 0, r, 31, data.length);
        r[r.length - 1] = xor(r, r.length - 1);
        return r;
    }

    /** XOR of bytes 2 up to (not including) end. */
    private static byte xor(byte[] b, int end) {
        byte x = b[2];
        for (int i = 3; i < end; i++) {
            x ^= b[i];
        }
        return x;
    }

    private static String ascii(byte[] b, int from, int n) {
        return new String(b, from, Math.min(n, b.length - from), StandardCharsets.US_ASCII).replace("\0", "");
    }
}

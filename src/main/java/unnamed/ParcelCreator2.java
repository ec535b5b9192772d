/*
 * Parcelable.Creator that serves many parcel types from one class, with the type byte given at
 * construction choosing the type. createFromParcel and newArray switch on the same byte, so one
 * instance always builds objects and arrays of the same class. Some cases read fields in a fixed
 * order straight from the Parcel. The others walk a length-bounded block of tagged fields through
 * ParcelFieldReader, reading each known field id and skipping the rest. Any type value outside 0
 * to 28 falls to the default branch in both methods.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class ParcelCreator2 implements Parcelable.Creator {
    /**
     * Fixed per instance. Values 0 to 28 select a specific class, and any other value selects
     * SafeParcelPayload.
     */
    public final byte type;

    public ParcelCreator2(byte type) {
        this.type = type;
    }

    /**
     * The default label comes first in the switch, but Java still sends only values with no
     * matching case there, so types 0 to 28 never reach it.
     */
    @Override
    public final Object createFromParcel(Parcel source) {
        switch (type) {
            default: {
                // validateObjectHeader returns the end position of this object's block. The loop
                // reads fields until dataPosition reaches that end, so fields can come in any
                // order, and a repeated field id overwrites the earlier value.
                int end = ParcelFieldReader.validateObjectHeader(source);
                ItemDetails itemDetails = null;
                ItemInfo itemInfo = null;
                int versionCode = 0;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    // The char cast keeps the low 16 bits of the header as the field id. The full
                    // header is still passed to each reader so it can take the field's size from
                    // it.
                    char field = (char) header;
                    if (field == 1) {
                        versionCode = ParcelFieldReader.readInt(source, header);
                    } else if (field == 2) {
                        itemInfo = (ItemInfo) ParcelFieldReader.createParcelable(source, header, ItemInfo.CREATOR);
                    } else if (field != 3) {
                        // Unknown ids are skipped by their encoded size rather than rejected, so a
                        // block carrying extra fields still parses.
                        ParcelFieldReader.skipUnknownField(source, header);
                    } else {
                        itemDetails = (ItemDetails) ParcelFieldReader.createParcelable(source, header, ItemDetails.CREATOR);
                    }
                }
                // Checks that reading stopped exactly at the block end computed above. Without it,
                // a field that overran the block would go unnoticed.
                ParcelFieldReader.ensureAtEnd(source, end);
                // Fields absent from the block keep their defaults: versionCode 0 and null for
                // both parcelables.
                return new SafeParcelPayload(versionCode, itemInfo, itemDetails);
            }
            case 0:
                // The untagged cases read values by position, so each read sequence must match the
                // order in which the writer put the values into the Parcel.
                return new AccountRecord(source);
            case 1: {
                ConfigParcel configParcel = new ConfigParcel(source);
                // After the constructor has read its part, one more byte is read, and any non-zero
                // byte sets checked to true.
                configParcel.checked = source.readByte() != 0;
                return configParcel;
            }
            case 2:
                return new ParcelableItemA(source);
            case 3:
                return new ParcelableItemB(source);
            case 4: {
                // The three refs and the timestamp are read in this order using each class's own
                // class loader, followed by one int.
                ParcelableRef first = (ParcelableRef) source.readParcelable(ParcelableRef.class.getClassLoader());
                ParcelableRef second = (ParcelableRef) source.readParcelable(ParcelableRef.class.getClassLoader());
                ParcelableRef third = (ParcelableRef) source.readParcelable(ParcelableRef.class.getClassLoader());
                TimestampParcel timestampParcel = (TimestampParcel) source.readParcelable(TimestampParcel.class.getClassLoader());
                int value = source.readInt();
                // The constructor takes the timestamp before the third ref, so its argument order
                // differs from the read order above.
                return new CompositeParcel(first, second, timestampParcel, third, value);
            }
            case 5:
                return new TimestampParcel(source.readLong());
            case 6: {
                NameParcel nameParcel = new NameParcel();
                nameParcel.name = source.readString();
                nameParcel.code = source.readInt();
                return nameParcel;
            }
            case 7: {
                ListParcel listParcel = new ListParcel();
                listParcel.selectedKey = null;
                listParcel.resultKeys = new ArrayList<>();
                listParcel.results = new ArrayList<>();
                // The string lists, typed array, index, key and remaining lists are read strictly
                // in this sequence. Reordering any line would shift every later read.
                listParcel.keys = source.createStringArrayList();
                listParcel.addedKeys = source.createStringArrayList();
                listParcel.entries = source.createTypedArray(ParcelableItemA.CREATOR);
                listParcel.index = source.readInt();
                listParcel.selectedKey = source.readString();
                listParcel.resultKeys = source.createStringArrayList();
                listParcel.results = source.createTypedArrayList(ParcelableItemB.CREATOR);
                listParcel.launchInfos = source.createTypedArrayList(NameParcel.CREATOR);
                return listParcel;
            }
            case 8:
                return new ParcelableBlob(source);
            case 9:
                return new ParcelableSetting(source);
            case 10: {
                IntParcel intParcel = new IntParcel();
                // Booleans are stored as ints here, and only the value 1 counts as true. For
                // example, a stored 2 reads back as false.
                intParcel.anchorPosition = source.readInt();
                intParcel.anchorOffset = source.readInt();
                intParcel.anchorFromEnd = source.readInt() == 1;
                return intParcel;
            }
            case 11: {
                IntegerParcel integerParcel = new IntegerParcel(source);
                // readValue returns the boxed value or null, and the result is cast to Integer, so
                // value can be null after restoring.
                integerParcel.value = (Integer) source.readValue(IntegerParcel.class.getClassLoader());
                return integerParcel;
            }
            case 12:
                // Java evaluates arguments left to right, so the first int read becomes the first
                // argument of create.
                return ParcelableRef.create(source.readInt(), source.readInt());
            case 13: {
                CountParcel countParcel = new CountParcel(source);
                countParcel.count = source.readInt();
                return countParcel;
            }
            case 14:
                return new ParcelImpl(source);
            case 15: {
                // Only field id 2 is read, as a Bundle. Any other id, including 1, is skipped, and
                // bundle stays null if field 2 is absent.
                int end = ParcelFieldReader.validateObjectHeader(source);
                Bundle bundle = null;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    if (((char) header) != 2) {
                        ParcelFieldReader.skipUnknownField(source, header);
                    } else {
                        bundle = ParcelFieldReader.createBundle(source, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(source, end);
                return new BundleParcel(bundle);
            }
            case 16: {
                RangeParcel rangeParcel = new RangeParcel();
                rangeParcel.position = source.readInt();
                rangeParcel.gapDirection = source.readInt();
                rangeParcel.hasGapAfter = source.readInt() == 1;
                // The array is read only for a positive count. A count of 0 or less leaves
                // gapPerSpan at whatever the RangeParcel constructor set.
                int count = source.readInt();
                if (count > 0) {
                    source.readIntArray(rangeParcel.gapPerSpan = new int[count]);
                }
                return rangeParcel;
            }
            case 17: {
                ArrayParcel arrayParcel = new ArrayParcel();
                arrayParcel.anchorPosition = source.readInt();
                arrayParcel.visibleAnchorPosition = source.readInt();
                // offsetCount is stored even when it is 0 or negative, but the offsets array is
                // only allocated and filled for a positive count. The same pattern applies to
                // lookupCount below.
                int offsetCount = source.readInt();
                arrayParcel.offsetCount = offsetCount;
                if (offsetCount > 0) {
                    source.readIntArray(arrayParcel.offsets = new int[offsetCount]);
                }
                int lookupCount = source.readInt();
                arrayParcel.lookupCount = lookupCount;
                if (lookupCount > 0) {
                    source.readIntArray(arrayParcel.lookup = new int[lookupCount]);
                }
                arrayParcel.reverseLayout = source.readInt() == 1;
                arrayParcel.anchorFromEnd = source.readInt() == 1;
                arrayParcel.lastLayoutRtl = source.readInt() == 1;
                // fullSpanItems is read as an untyped list using RangeParcel's class loader, so
                // its elements are expected to be RangeParcel objects.
                arrayParcel.fullSpanItems = source.readArrayList(RangeParcel.class.getClassLoader());
                return arrayParcel;
            }
            case 18:
                return new SavedStateWithFlag(source);
            case 19: {
                int end = ParcelFieldReader.validateObjectHeader(source);
                int first = 0;
                int second = 0;
                Bundle bundle = null;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    char field = (char) header;
                    // Fields 1 and 2 are ints and field 3 is a Bundle. Absent fields stay 0 or
                    // null.
                    if (field == 1) {
                        first = ParcelFieldReader.readInt(source, header);
                    } else if (field == 2) {
                        second = ParcelFieldReader.readInt(source, header);
                    } else if (field != 3) {
                        ParcelFieldReader.skipUnknownField(source, header);
                    } else {
                        bundle = ParcelFieldReader.createBundle(source, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(source, end);
                return new PendingParcel(first, second, bundle);
            }
            case 20: {
                int end = ParcelFieldReader.validateObjectHeader(source);
                boolean flag = false;
                int value = 0;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // Field 1 is the boolean and field 2 the int, yet the constructor takes
                        // the int first.
                        flag = ParcelFieldReader.readBoolean(source, header);
                    } else if (field != 2) {
                        ParcelFieldReader.skipUnknownField(source, header);
                    } else {
                        value = ParcelFieldReader.readInt(source, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(source, end);
                return new FlagsParcelable(value, flag);
            }
            case 21: {
                int end = ParcelFieldReader.validateObjectHeader(source);
                int value = 0;
                ArrayList results = null;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        value = ParcelFieldReader.readInt(source, header);
                    } else if (field != 2) {
                        ParcelFieldReader.skipUnknownField(source, header);
                    } else {
                        // Field 2 holds a typed list of ParcelableResult2 and stays null when
                        // absent.
                        results = ParcelFieldReader.createTypedList(source, header, ParcelableResult2.CREATOR);
                    }
                }
                ParcelFieldReader.ensureAtEnd(source, end);
                return new ListIntParcel(value, results);
            }
            case 22: {
                int end = ParcelFieldReader.validateObjectHeader(source);
                PendingIntent pendingIntent = null;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    if (((char) header) != 1) {
                        ParcelFieldReader.skipUnknownField(source, header);
                    } else {
                        // Only field 1 is read, as a PendingIntent. Every other id is skipped.
                        pendingIntent = (PendingIntent) ParcelFieldReader.createParcelable(source, header, PendingIntent.CREATOR);
                    }
                }
                ParcelFieldReader.ensureAtEnd(source, end);
                return new PendingIntentParcel(pendingIntent);
            }
            case 23: {
                int end = ParcelFieldReader.validateObjectHeader(source);
                int first = 0;
                int second = 0;
                Intent intent = null;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        first = ParcelFieldReader.readInt(source, header);
                    } else if (field == 2) {
                        second = ParcelFieldReader.readInt(source, header);
                    } else if (field != 3) {
                        ParcelFieldReader.skipUnknownField(source, header);
                    } else {
                        // Field 3 carries an Intent, read with Intent.CREATOR.
                        intent = (Intent) ParcelFieldReader.createParcelable(source, header, Intent.CREATOR);
                    }
                }
                ParcelFieldReader.ensureAtEnd(source, end);
                return new IntentParcel(first, second, intent);
            }
            case 24: {
                int end = ParcelFieldReader.validateObjectHeader(source);
                int versionCode = 0;
                Uri uri = null;
                String id = null;
                String idToken = null;
                String email = null;
                String displayName = null;
                String serverAuthCode = null;
                String obfuscatedId = null;
                String givenName = null;
                ArrayList scopes = null;
                long expiration = 0;
                String familyName = null;
                // Twelve known field ids fill the account: 1 is the version code, 6 the Uri, 8 a
                // long, 10 a list of Scope, and the rest strings. Ids above 12 are skipped.
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    switch ((char) header) {
                        case 1:
                            versionCode = ParcelFieldReader.readInt(source, header);
                            break;
                        case 2:
                            id = ParcelFieldReader.createString(source, header);
                            break;
                        case 3:
                            idToken = ParcelFieldReader.createString(source, header);
                            break;
                        case 4:
                            email = ParcelFieldReader.createString(source, header);
                            break;
                        case 5:
                            displayName = ParcelFieldReader.createString(source, header);
                            break;
                        case 6:
                            uri = (Uri) ParcelFieldReader.createParcelable(source, header, Uri.CREATOR);
                            break;
                        case 7:
                            serverAuthCode = ParcelFieldReader.createString(source, header);
                            break;
                        case 8:
                            expiration = ParcelFieldReader.readLong(source, header);
                            break;
                        case 9:
                            obfuscatedId = ParcelFieldReader.createString(source, header);
                            break;
                        case 10:
                            scopes = ParcelFieldReader.createTypedList(source, header, Scope.CREATOR);
                            break;
                        case 11:
                            givenName = ParcelFieldReader.createString(source, header);
                            break;
                        case 12:
                            familyName = ParcelFieldReader.createString(source, header);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(source, header);
                            break;
                    }
                }
                ParcelFieldReader.ensureAtEnd(source, end);
                // Missing fields stay null, 0 or 0L when passed to the GoogleSignInAccount
                // constructor.
                return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, uri, serverAuthCode, expiration, obfuscatedId, scopes, givenName, familyName);
            }
            case 25: {
                int end = ParcelFieldReader.validateObjectHeader(source);
                ArrayList versions = null;
                String third = null;
                boolean flag = false;
                String fourth = null;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // Field 1 is a typed list of NamedVersion, field 2 a boolean, and fields 3
                        // and 4 strings. The constructor takes them as list, flag, third, fourth.
                        versions = ParcelFieldReader.createTypedList(source, header, NamedVersion.CREATOR);
                    } else if (field == 2) {
                        flag = ParcelFieldReader.readBoolean(source, header);
                    } else if (field == 3) {
                        third = ParcelFieldReader.createString(source, header);
                    } else if (field != 4) {
                        ParcelFieldReader.skipUnknownField(source, header);
                    } else {
                        fourth = ParcelFieldReader.createString(source, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(source, end);
                return new PayloadParcel(versions, flag, third, fourth);
            }
            case 26: {
                int end = ParcelFieldReader.validateObjectHeader(source);
                boolean flag = false;
                int value = 0;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        value = ParcelFieldReader.readInt(source, header);
                    } else if (field != 2) {
                        ParcelFieldReader.skipUnknownField(source, header);
                    } else {
                        flag = ParcelFieldReader.readBoolean(source, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(source, end);
                return new PairParcel(value, flag);
            }
            case 27: {
                int end = ParcelFieldReader.validateObjectHeader(source);
                int versionCode = 0;
                Account account = null;
                ArrayList scopes = null;
                String serverClientId = null;
                String hostedDomain = null;
                String logSessionId = null;
                ArrayList extensions = null;
                boolean idTokenRequested = false;
                boolean serverAuthCodeRequested = false;
                boolean forceCodeForRefreshToken = false;
                // Ten known ids fill the sign-in options: scopes and extensions are typed lists, 3
                // is an Account, 4 to 6 are booleans, and the rest are strings.
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    switch ((char) header) {
                        case 1:
                            versionCode = ParcelFieldReader.readInt(source, header);
                            break;
                        case 2:
                            scopes = ParcelFieldReader.createTypedList(source, header, Scope.CREATOR);
                            break;
                        case 3:
                            account = (Account) ParcelFieldReader.createParcelable(source, header, Account.CREATOR);
                            break;
                        case 4:
                            idTokenRequested = ParcelFieldReader.readBoolean(source, header);
                            break;
                        case 5:
                            serverAuthCodeRequested = ParcelFieldReader.readBoolean(source, header);
                            break;
                        case 6:
                            forceCodeForRefreshToken = ParcelFieldReader.readBoolean(source, header);
                            break;
                        case 7:
                            serverClientId = ParcelFieldReader.createString(source, header);
                            break;
                        case 8:
                            hostedDomain = ParcelFieldReader.createString(source, header);
                            break;
                        case 9:
                            extensions = ParcelFieldReader.createTypedList(source, header, PendingParcel.CREATOR);
                            break;
                        case 10:
                            logSessionId = ParcelFieldReader.createString(source, header);
                            break;
                        default:
                            ParcelFieldReader.skipUnknownField(source, header);
                            break;
                    }
                }
                ParcelFieldReader.ensureAtEnd(source, end);
                // All booleans default to false and all references to null when their fields are
                // missing. The extensions list goes through GoogleSignInOptions.c before reaching
                // the constructor.
                return new GoogleSignInOptions(versionCode, scopes, account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, GoogleSignInOptions.c(extensions), logSessionId);
            }
            case 28: {
                int end = ParcelFieldReader.validateObjectHeader(source);
                String text = null;
                ArrayList<String> strings = null;
                while (source.dataPosition() < end) {
                    int header = source.readInt();
                    char field = (char) header;
                    if (field == 1) {
                        // The field's byte size comes from the header, and the start position is
                        // saved. A size of 0 means no list was written, so strings is set to null.
                        int size = ParcelFieldReader.readSize(source, header);
                        int dataPosition = source.dataPosition();
                        if (size == 0) {
                            strings = null;
                        } else {
                            strings = source.createStringArrayList();
                            // Jumps to the start plus the declared size, whatever
                            // createStringArrayList consumed. For example, a field of size 40
                            // starting at 100 always resumes at 140.
                            source.setDataPosition(dataPosition + size);
                        }
                    } else if (field != 2) {
                        ParcelFieldReader.skipUnknownField(source, header);
                    } else {
                        text = ParcelFieldReader.createString(source, header);
                    }
                }
                ParcelFieldReader.ensureAtEnd(source, end);
                return new StatusResult(text, strings);
            }
        }
    }

    /**
     * Returns an array of the same class that createFromParcel builds for this type, with size
     * slots that are all null.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new AccountRecord[size];
            case 1:
                return new ConfigParcel[size];
            case 2:
                return new ParcelableItemA[size];
            case 3:
                return new ParcelableItemB[size];
            case 4:
                return new CompositeParcel[size];
            case 5:
                return new TimestampParcel[size];
            case 6:
                return new NameParcel[size];
            case 7:
                return new ListParcel[size];
            case 8:
                return new ParcelableBlob[size];
            case 9:
                return new ParcelableSetting[size];
            case 10:
                return new IntParcel[size];
            case 11:
                return new IntegerParcel[size];
            case 12:
                return new ParcelableRef[size];
            case 13:
                return new CountParcel[size];
            case 14:
                return new ParcelImpl[size];
            case 15:
                return new BundleParcel[size];
            case 16:
                return new RangeParcel[size];
            case 17:
                return new ArrayParcel[size];
            case 18:
                return new SavedStateWithFlag[size];
            case 19:
                return new PendingParcel[size];
            case 20:
                return new FlagsParcelable[size];
            case 21:
                return new ListIntParcel[size];
            case 22:
                return new PendingIntentParcel[size];
            case 23:
                return new IntentParcel[size];
            case 24:
                return new GoogleSignInAccount[size];
            case 25:
                return new PayloadParcel[size];
            case 26:
                return new PairParcel[size];
            case 27:
                return new GoogleSignInOptions[size];
            case 28:
                return new StatusResult[size];
            // Matches the default branch of createFromParcel, so any type outside 0 to 28 gives
            // SafeParcelPayload arrays.
            default:
                return new SafeParcelPayload[size];
        }
    }
}

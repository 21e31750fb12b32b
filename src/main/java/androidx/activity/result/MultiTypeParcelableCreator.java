/*
 * Turns Parcel bytes back into objects for 30 different Parcelable types, with one creator class
 * whose integer kind, fixed at construction, selects the type. Kinds 0 and 2 through 8 hand the
 * Parcel to the target type's own Parcel constructor. Kind 1 reads an IntentSender, an Intent and
 * two ints in a fixed order. The remaining kinds, including the default, read a tagged layout: a
 * header gives an end offset, then each field starts with an int whose low 16 bits select the
 * field, and unknown fields are skipped. newArray uses the same kind numbering to allocate typed
 * arrays, so the two switches must stay aligned.
 */
package androidx.activity.result;

import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.appcompat.widget.m_2;
import androidx.appcompat.widget.r0_2;
import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.ads.ns;

import reader.ParcelReader;

import pairs.StringIntPairParcel;
import pairs.StringPairParcel;

import state.ParcelItem;
import state.ParcelItemRecord;
import state.ParcelItemState;

import queue.QueueParcelRecord;

import signal.SignalStateFlags;
import signal.SignalStateTriple;

import video.VideoOptionsParcel;

import model.IntValueParcel;
import model.LargeConfigParcel;
import model.FeatureSetParcel;
import model.TaggedBinderParcel;
import model.TimedIdParcel;
import model.TimedPayloadParcel;
import model.PairKeyValue;
import model.SingleIntParcel;
import model.StringHolderParcel;
import model.ThreeFlagParcel;
import model.TripleTagParcel;
import model.IntPairParcel;

import checks.NullChecks;

import account.AccountInfoParcel;

import app.ui3.StringIntParcel;

import java.util.ArrayList;

/**
 * One Creator instance serves exactly one type, chosen by kind. Each call decodes a single object
 * from the parcel's current position and leaves the position after it, so calls on one Parcel must
 * follow the writer's order.
 */
public final class MultiTypeParcelableCreator implements Parcelable.Creator {
    /**
     * Selects the branch in both createFromParcel and newArray. Values 0 to 28 each name one type,
     * and every other value, including negatives, falls to the default branch.
     */
    public final int kind;

    /**
     * kind is stored as given and never checked. An out-of-range value is not rejected here; it
     * just selects the default type later.
     */
    public MultiTypeParcelableCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Dispatches on kind and returns a newly built object. The parcel's data position is advanced
     * past everything that was read.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                // ActivityResult reads its own fields from the parcel through its constructor.
                return new ActivityResult(parcel);

            case 1: {
                // The parcel is checked with NullChecks before any read, and the IntentSender read
                // must produce a non-null value before the cast. Reads happen in wire order:
                // sender, optional intent, flags mask, flags values.
                NullChecks.requireParameter("inParcel", parcel);
                Parcelable p = parcel.readParcelable(IntentSender.class.getClassLoader());
                NullChecks.requireNonNull(p);
                IntentSender sender = (IntentSender) p;
                // Only the sender goes through a non-null check. The intent is cast directly, so a
                // null Parcelable read here is passed on to IntentSenderRequest as null.
                Intent intent = (Intent) parcel.readParcelable(Intent.class.getClassLoader());
                // The two ints are read in the order mask then values. Swapping these reads would
                // silently swap the two IntentSenderRequest arguments, because nothing in the data
                // tells them apart.
                int flagsMask = parcel.readInt();
                int flagsValues = parcel.readInt();
                return new IntentSenderRequest(sender, intent, flagsMask, flagsValues);
            }

            // Kinds 2 through 8 hand every read to a constructor that takes the Parcel, so this
            // class knows nothing of their layouts.
            case 2:
                return new m_2(parcel);

            case 3:
                return new r0_2(parcel);

            case 4:
                return new QueueParcelRecord(parcel);

            case 5:
                return new ParcelItem(parcel);

            case 6:
                return new ParcelItemState(parcel);

            case 7:
                return new ParcelItemRecord(parcel);

            case 8:
                return new ParcelImpl(parcel);

            case 9: {
                // readHeader returns the offset where this object's data ends. Each loop below
                // compares dataPosition against that offset to decide when to stop, so it is an
                // absolute position, not a count.
                int length = ParcelReader.readHeader(parcel);
                boolean flag = false;
                IBinder binder = null;
                // Fields may come in any order and any may be missing. A missing field keeps its
                // initial value (false or null here), which is what the constructor then receives.
                while (parcel.dataPosition() < length) {
                    int field = parcel.readInt();
                    // The cast keeps only the low 16 bits of the header int as the field id. For
                    // example, a header of 0x00080002 becomes id 2, which takes the binder branch,
                    // while the full int is still passed to the reader.
                    switch ((char) field) {
                        case 1: flag = ParcelReader.readBoolean(parcel, field); break;
                        case 2: binder = ParcelReader.readBinder(parcel, field); break;
                        // An id this branch does not know is passed over with skipField rather
                        // than failing, so a writer that adds fields does not break this reader.
                        default: ParcelReader.skipField(parcel, field); break;
                    }
                }
                // The end offset goes to ensureAtEnd only after the loop, so any end-of-object
                // handling it does runs before the object is built.
                ParcelReader.ensureAtEnd(parcel, length);
                return new SignalStateFlags(flag, binder);
            }

            case 10: {
                int length = ParcelReader.readHeader(parcel);
                boolean flag = false;
                IBinder b1 = null;
                IBinder b2 = null;
                while (parcel.dataPosition() < length) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        // Same layout as kind 9 plus a second binder under id 3. The two binders
                        // are told apart only by id 2 versus 3, not by their order in the data.
                        case 1: flag = ParcelReader.readBoolean(parcel, field); break;
                        case 2: b1 = ParcelReader.readBinder(parcel, field); break;
                        case 3: b2 = ParcelReader.readBinder(parcel, field); break;
                        default: ParcelReader.skipField(parcel, field); break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, length);
                return new SignalStateTriple(flag, b1, b2);
            }

            case 11: {
                int length = ParcelReader.readHeader(parcel);
                String s1 = null;
                String s2 = null;
                while (parcel.dataPosition() < length) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        // Id 1 goes to the first constructor argument and id 2 to the second. If
                        // both are absent, PairKeyValue gets two nulls.
                        case 1: s1 = ParcelReader.readString(parcel, field); break;
                        case 2: s2 = ParcelReader.readString(parcel, field); break;
                        default: ParcelReader.skipField(parcel, field); break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, length);
                return new PairKeyValue(s1, s2);
            }

            case 12: {
                int length = ParcelReader.readHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < length) {
                    int field = parcel.readInt();
                    // Only id 2 is read. Any other id, including 1, is skipped, so a value written
                    // under id 1 leaves value at 0.
                    if ((char) field == 2) {
                        value = ParcelReader.readInt(parcel, field);
                    } else {
                        ParcelReader.skipField(parcel, field);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, length);
                // With no id 2 present, the result holds 0.
                return new SingleIntParcel(value);
            }

            case 13: {
                int length = ParcelReader.readHeader(parcel);
                int val1 = 0;
                int val2 = 0;
                String s3 = null;
                while (parcel.dataPosition() < length) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1: val1 = ParcelReader.readInt(parcel, field); break;
                        case 2: val2 = ParcelReader.readInt(parcel, field); break;
                        case 3: s3 = ParcelReader.readString(parcel, field); break;
                        default: ParcelReader.skipField(parcel, field); break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, length);
                // The constructor takes the string between the two ints. So id 1 maps to the first
                // argument, id 3 to the second and id 2 to the third, which differs from the id
                // order.
                return new TripleTagParcel(val1, s3, val2);
            }

            case 14:
                // The tagged layout for this type lives in readTaggedBinder, which is also reused
                // for nested values.
                return readTaggedBinder(parcel);

            case 15: {
                int length = ParcelReader.readHeader(parcel);
                int a = 0;
                int b = 0;
                while (parcel.dataPosition() < length) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1: a = ParcelReader.readInt(parcel, field); break;
                        case 2: b = ParcelReader.readInt(parcel, field); break;
                        default: ParcelReader.skipField(parcel, field); break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, length);
                return new IntPairParcel(a, b);
            }

            case 16: {
                int length = ParcelReader.readHeader(parcel);
                String s = null;
                while (parcel.dataPosition() < length) {
                    int field = parcel.readInt();
                    // Only id 15 is read for this type; ids 1 through 14 and any others are
                    // skipped. This is the same holder that readLargeConfig decodes nested under
                    // its id 10.
                    if ((char) field == 15) {
                        s = ParcelReader.readString(parcel, field);
                    } else {
                        ParcelReader.skipField(parcel, field);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, length);
                return new StringHolderParcel(s);
            }

            case 17: {
                int length = ParcelReader.readHeader(parcel);
                // All three flags default to false when their ids are absent.
                boolean f1 = false, f2 = false, f3 = false;
                while (parcel.dataPosition() < length) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        // Ids start at 2, so a boolean under id 1 is skipped and none of the flags
                        // is set from it.
                        case 2: f1 = ParcelReader.readBoolean(parcel, field); break;
                        case 3: f2 = ParcelReader.readBoolean(parcel, field); break;
                        case 4: f3 = ParcelReader.readBoolean(parcel, field); break;
                        default: ParcelReader.skipField(parcel, field); break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, length);
                return new ThreeFlagParcel(f1, f2, f3);
            }

            case 18:
                // Delegates to readLargeConfig, which handles ids 1 through 25.
                return readLargeConfig(parcel);

            case 19:
                // Delegates to readFeatureSet, which can recurse into nested FeatureSetParcel
                // arrays.
                return readFeatureSet(parcel);

            case 20: {
                int length = ParcelReader.readHeader(parcel);
                int i1 = 0;
                int i2 = 0;
                String s = null;
                long time = 0;
                while (parcel.dataPosition() < length) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1: i1 = ParcelReader.readInt(parcel, field); break;
                        case 2: i2 = ParcelReader.readInt(parcel, field); break;
                        case 3: s = ParcelReader.readString(parcel, field); break;
                        // Id 4 is the only long in this layout. The constructor takes it third,
                        // ahead of the string from id 3.
                        case 4: time = ParcelReader.readLong(parcel, field); break;
                        default: ParcelReader.skipField(parcel, field); break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, length);
                // Argument order here is id 1, id 2, id 4, id 3. Field ids and argument positions
                // are not in step.
                return new TimedIdParcel(i1, i2, time, s);
            }

            case 21: {
                int length = ParcelReader.readHeader(parcel);
                String type = null;
                TaggedBinderParcel binder = null;
                Bundle bundle = null;
                String f1 = null, f2 = null, f3 = null, f4 = null;
                long time = 0;
                while (parcel.dataPosition() < length) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1: type = ParcelReader.readString(parcel, field); break;
                        case 2: time = ParcelReader.readLong(parcel, field); break;
                        // A nested TaggedBinderParcel is decoded with that type's CREATOR. That
                        // decoding happens inside this loop, so the parcel position moves past the
                        // whole nested value before the next field header is read.
                        case 3: binder = (TaggedBinderParcel) ParcelReader.readParcelable(parcel, field, TaggedBinderParcel.CREATOR); break;
                        // A Bundle is read in place under id 4. Like every field here, it may be
                        // absent and stay null.
                        case 4: bundle = ParcelReader.readBundle(parcel, field); break;
                        case 5: f1 = ParcelReader.readString(parcel, field); break;
                        case 6: f2 = ParcelReader.readString(parcel, field); break;
                        case 7: f3 = ParcelReader.readString(parcel, field); break;
                        case 8: f4 = ParcelReader.readString(parcel, field); break;
                        default: ParcelReader.skipField(parcel, field); break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, length);
                // Four optional strings from ids 5 to 8 follow the bundle, in id order.
                return new TimedPayloadParcel(type, time, binder, bundle, f1, f2, f3, f4);
            }

            case 22: {
                int length = ParcelReader.readHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < length) {
                    int field = parcel.readInt();
                    if ((char) field == 2) {
                        value = ParcelReader.readInt(parcel, field);
                    } else {
                        ParcelReader.skipField(parcel, field);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, length);
                // Same wire layout as kind 12, one int under id 2, but a different result type.
                // Only the kind value decides which type is built.
                return new IntValueParcel(value);
            }

            case 23: {
                int length = ParcelReader.readHeader(parcel);
                String s1 = null, s2 = null, s3 = null, s4 = null, s5 = null;
                String email = null, idToken = null;
                Intent intent = null;
                IBinder binder = null;
                boolean flag = false;
                while (parcel.dataPosition() < length) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        // Ids begin at 2; id 1 is skipped. Ids 2 to 8 are all strings and land in
                        // the first seven constructor arguments in id order.
                        case 2: s1 = ParcelReader.readString(parcel, field); break;
                        case 3: s2 = ParcelReader.readString(parcel, field); break;
                        case 4: s3 = ParcelReader.readString(parcel, field); break;
                        case 5: s4 = ParcelReader.readString(parcel, field); break;
                        case 6: s5 = ParcelReader.readString(parcel, field); break;
                        case 7: email = ParcelReader.readString(parcel, field); break;
                        case 8: idToken = ParcelReader.readString(parcel, field); break;
                        // The Intent is decoded with Intent.CREATOR inside the field, not with a
                        // class-loader based read as in kind 1.
                        case 9: intent = (Intent) ParcelReader.readParcelable(parcel, field, Intent.CREATOR); break;
                        case 10: binder = ParcelReader.readBinder(parcel, field); break;
                        case 11: flag = ParcelReader.readBoolean(parcel, field); break;
                        default: ParcelReader.skipField(parcel, field); break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, length);
                // Every argument comes straight from one field id, 2 through 11, in ascending id
                // order.
                return new AccountInfoParcel(s1, s2, s3, s4, s5, email, idToken, intent, binder, flag);
            }

            case 24:
                // readAdOverlayInfo decodes this type and, nested inside it, an AccountInfoParcel
                // using that type's CREATOR.
                return readAdOverlayInfo(parcel);

            case 25: {
                int length = ParcelReader.readHeader(parcel);
                String s = null;
                int value = 0;
                while (parcel.dataPosition() < length) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1: s = ParcelReader.readString(parcel, field); break;
                        case 2: value = ParcelReader.readInt(parcel, field); break;
                        default: ParcelReader.skipField(parcel, field); break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, length);
                // Kinds 25 and 28 share one wire layout, a string under id 1 and an int under id
                // 2. Only the target type differs.
                return new StringIntParcel(s, value);
            }

            case 26:
                // Handled by readVideoOptions, which is also used nested from readAdOverlayInfo
                // through the VideoOptionsParcel CREATOR.
                return readVideoOptions(parcel);

            case 27: {
                int length = ParcelReader.readHeader(parcel);
                String s1 = null, s2 = null;
                while (parcel.dataPosition() < length) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1: s1 = ParcelReader.readString(parcel, field); break;
                        case 2: s2 = ParcelReader.readString(parcel, field); break;
                        default: ParcelReader.skipField(parcel, field); break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, length);
                // Same layout as kind 11, two strings under ids 1 and 2, built into a different
                // type.
                return new StringPairParcel(s1, s2);
            }

            case 28: {
                int length = ParcelReader.readHeader(parcel);
                String s = null;
                int value = 0;
                while (parcel.dataPosition() < length) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1: s = ParcelReader.readString(parcel, field); break;
                        case 2: value = ParcelReader.readInt(parcel, field); break;
                        default: ParcelReader.skipField(parcel, field); break;
                    }
                }
                ParcelReader.ensureAtEnd(parcel, length);
                return new StringIntPairParcel(s, value);
            }

            default:
                // Any kind outside 0 to 28 lands here. A mistyped kind such as 29 or -1 therefore
                // decodes as a GoogleSignInAccount instead of failing.
                return readGoogleSignInAccount(parcel);
        }
    }

    /**
     * Reads one FeatureSetParcel. Ids 3, 4, 6 and 7 fill the int slots, id 5 and ids 9 to 16 fill
     * the flag slots, and id 2 is the label. Id 1 is not handled and is skipped.
     */
    private static FeatureSetParcel readFeatureSet(Parcel parcel) {
        int length = ParcelReader.readHeader(parcel);
        String label = null;
        // The arrays serve only as local slots and are unpacked into separate constructor
        // arguments, so their sizes must match the highest index used: 4 ints and 9 flags.
        int[] values = new int[4];
        boolean[] flags = new boolean[9];
        FeatureSetParcel[] children = null;
        while (parcel.dataPosition() < length) {
            int field = parcel.readInt();
            switch ((char) field) {
                case 2: label = ParcelReader.readString(parcel, field); break;
                case 3: values[0] = ParcelReader.readInt(parcel, field); break;
                case 4: values[1] = ParcelReader.readInt(parcel, field); break;
                case 5: flags[0] = ParcelReader.readBoolean(parcel, field); break;
                case 6: values[2] = ParcelReader.readInt(parcel, field); break;
                case 7: values[3] = ParcelReader.readInt(parcel, field); break;
                // Children are read as a typed array with this same type's CREATOR, so a
                // FeatureSetParcel can contain further FeatureSetParcel values, each read through
                // this method's layout.
                case 8: children = (FeatureSetParcel[]) ParcelReader.readTypedArray(parcel, field, FeatureSetParcel.CREATOR); break;
                case 9: flags[1] = ParcelReader.readBoolean(parcel, field); break;
                case 10: flags[2] = ParcelReader.readBoolean(parcel, field); break;
                case 11: flags[3] = ParcelReader.readBoolean(parcel, field); break;
                case 12: flags[4] = ParcelReader.readBoolean(parcel, field); break;
                case 13: flags[5] = ParcelReader.readBoolean(parcel, field); break;
                case 14: flags[6] = ParcelReader.readBoolean(parcel, field); break;
                case 15: flags[7] = ParcelReader.readBoolean(parcel, field); break;
                case 16: flags[8] = ParcelReader.readBoolean(parcel, field); break;
                default: ParcelReader.skipField(parcel, field); break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, length);
        // flags[0] comes from id 5 and appears before the children, while flags[1] to flags[8]
        // come from ids 9 to 16 and follow them. That matches the argument positions, not the slot
        // numbering.
        return new FeatureSetParcel(label, values[0], values[1], flags[0], values[2], values[3], children,
                flags[1], flags[2], flags[3], flags[4], flags[5], flags[6], flags[7], flags[8]);
    }

    /**
     * Reads the tagged layout for the default kind. Ids 1 to 12 each map to one constructor
     * argument in id order. A missing expiration time stays 0, and missing strings stay null.
     */
    private static GoogleSignInAccount readGoogleSignInAccount(Parcel parcel) {
        int length = ParcelReader.readHeader(parcel);
        int version = 0;
        String id = null, idToken = null, email = null, displayName = null;
        Uri photoUri = null;
        String grantedScopes = null;
        long expirationTime = 0;
        String obfuscatedId = null;
        ArrayList scopes = null;
        String serverClientId = null, hostedDomain = null;
        while (parcel.dataPosition() < length) {
            int field = parcel.readInt();
            switch ((char) field) {
                case 1: version = ParcelReader.readInt(parcel, field); break;
                case 2: id = ParcelReader.readString(parcel, field); break;
                case 3: idToken = ParcelReader.readString(parcel, field); break;
                case 4: email = ParcelReader.readString(parcel, field); break;
                case 5: displayName = ParcelReader.readString(parcel, field); break;
                case 6: photoUri = (Uri) ParcelReader.readParcelable(parcel, field, Uri.CREATOR); break;
                case 7: grantedScopes = ParcelReader.readString(parcel, field); break;
                case 8: expirationTime = ParcelReader.readLong(parcel, field); break;
                case 9: obfuscatedId = ParcelReader.readString(parcel, field); break;
                // Id 10 is handled inline instead of through a ParcelReader helper, so the
                // position after the list is set explicitly.
                case 10: {
                    // size-prefixed typed list; an empty field leaves the list null
                    Parcelable.Creator<Scope> creator = Scope.CREATOR;
                    // The size is obtained from the field header int through readSize. A size of 0
                    // means no list data follows.
                    int size = ParcelReader.readSize(parcel, field);
                    // The start is recorded after readSize returns, so it points at the first byte
                    // of the list payload.
                    int start = parcel.dataPosition();
                    if (size == 0) {
                        scopes = null;
                    } else {
                        // The list elements are built with Scope.CREATOR through the platform's
                        // typed-list read.
                        scopes = parcel.createTypedArrayList(creator);
                        // The position is forced to start plus size, regardless of how far the
                        // list read moved it. For example, with start 200 and size 48 the next
                        // field header is read at 248.
                        parcel.setDataPosition(start + size);
                    }
                    break;
                }
                case 11: serverClientId = ParcelReader.readString(parcel, field); break;
                case 12: hostedDomain = ParcelReader.readString(parcel, field); break;
                default: ParcelReader.skipField(parcel, field); break;
            }
        }
        // As in every tagged branch, the end offset is passed to ensureAtEnd before the object is
        // built.
        ParcelReader.ensureAtEnd(parcel, length);
        return new GoogleSignInAccount(version, id, idToken, email, displayName, photoUri,
                grantedScopes, expirationTime, obfuscatedId, scopes, serverClientId, hostedDomain);
    }

    /**
     * Reads a config object with 25 field ids, 1 through 25, each of which has a branch. Only ids
     * above 25 reach skipField.
     */
    private static LargeConfigParcel readLargeConfig(Parcel parcel) {
        // Three booleans are kept in an array. flags[0], flags[1] and flags[2] come from ids 6, 8
        // and 18 and go to constructor positions 6, 8 and 18.
        boolean[] flags = new boolean[3];
        int length = ParcelReader.readHeader(parcel);
        int version = 0, maxResults = 0, appId = 0, spotlightLevel = 0;
        long timestamp = 0;
        Bundle extras = null, experimentFlags = null, networkExtras = null;
        String packageName = null;
        ArrayList placements = null, testDevices = null;
        StringHolderParcel stringHolder = null;
        Location location = null;
        String contentUrl = null;
        String userId = null, customSetting = null;
        ArrayList userCategories = null;
        PairKeyValue keyValue = null;
        int customFlag1 = 0;
        String generatedPath = null, contentCategory = null;
        int customFlag2 = 0;

        while (parcel.dataPosition() < length) {
            int field = parcel.readInt();
            switch ((char) field) {
                case 1: version = ParcelReader.readInt(parcel, field); break;
                case 2: timestamp = ParcelReader.readLong(parcel, field); break;
                case 3: extras = ParcelReader.readBundle(parcel, field); break;
                case 4: appId = ParcelReader.readInt(parcel, field); break;
                // Ids 5, 15 and 22 are read as untyped lists through readList. Ids 10 and 19 are
                // nested objects decoded with their own types' CREATORs.
                case 5: placements = ParcelReader.readList(parcel, field); break;
                case 6: flags[0] = ParcelReader.readBoolean(parcel, field); break;
                case 7: maxResults = ParcelReader.readInt(parcel, field); break;
                case 8: flags[1] = ParcelReader.readBoolean(parcel, field); break;
                case 9: packageName = ParcelReader.readString(parcel, field); break;
                case 10: stringHolder = (StringHolderParcel) ParcelReader.readParcelable(parcel, field, StringHolderParcel.CREATOR); break;
                // The Location is read with the platform Location.CREATOR, nested inside this
                // field.
                case 11: location = (Location) ParcelReader.readParcelable(parcel, field, Location.CREATOR); break;
                case 12: contentUrl = ParcelReader.readString(parcel, field); break;
                case 13: experimentFlags = ParcelReader.readBundle(parcel, field); break;
                case 14: networkExtras = ParcelReader.readBundle(parcel, field); break;
                case 15: testDevices = ParcelReader.readList(parcel, field); break;
                case 16: userId = ParcelReader.readString(parcel, field); break;
                case 17: customSetting = ParcelReader.readString(parcel, field); break;
                case 18: flags[2] = ParcelReader.readBoolean(parcel, field); break;
                case 19: keyValue = (PairKeyValue) ParcelReader.readParcelable(parcel, field, PairKeyValue.CREATOR); break;
                case 20: customFlag1 = ParcelReader.readInt(parcel, field); break;
                case 21: generatedPath = ParcelReader.readString(parcel, field); break;
                case 22: userCategories = ParcelReader.readList(parcel, field); break;
                case 23: spotlightLevel = ParcelReader.readInt(parcel, field); break;
                case 24: contentCategory = ParcelReader.readString(parcel, field); break;
                case 25: customFlag2 = ParcelReader.readInt(parcel, field); break;
                default: ParcelReader.skipField(parcel, field); break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, length);
        // The constructor arguments follow field ids 1 to 25 one-to-one, so id N is argument N.
        // Adding an id needs a new local, a branch and a matching argument position.
        return new LargeConfigParcel(version, timestamp, extras, appId, placements, flags[0],
                maxResults, flags[1], packageName, stringHolder, location, contentUrl, experimentFlags,
                networkExtras, testDevices, userId, customSetting, flags[2], keyValue, customFlag1,
                generatedPath, userCategories, spotlightLevel, contentCategory, customFlag2);
    }

    /**
     * Reads one TaggedBinderParcel. This method serves kind 14 directly and is reached again
     * through TaggedBinderParcel.CREATOR wherever that type appears nested, for example under kind
     * 21.
     */
    private static TaggedBinderParcel readTaggedBinder(Parcel parcel) {
        int length = ParcelReader.readHeader(parcel);
        int version = 0;
        TaggedBinderParcel inner = null;
        IBinder b2 = null;
        String s1 = null, s2 = null;
        while (parcel.dataPosition() < length) {
            int field = parcel.readInt();
            switch ((char) field) {
                case 1: version = ParcelReader.readInt(parcel, field); break;
                case 2: s1 = ParcelReader.readString(parcel, field); break;
                case 3: s2 = ParcelReader.readString(parcel, field); break;
                // Id 4 decodes another TaggedBinderParcel inside this one, so the layout can nest
                // to any depth the data contains.
                case 4: inner = (TaggedBinderParcel) ParcelReader.readParcelable(parcel, field, TaggedBinderParcel.CREATOR); break;
                case 5: b2 = ParcelReader.readBinder(parcel, field); break;
                default: ParcelReader.skipField(parcel, field); break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, length);
        // The constructor takes the two strings before the nested value and the binder, matching
        // ids 2, 3, 4 and 5.
        return new TaggedBinderParcel(version, s1, s2, inner, b2);
    }

    /**
     * Reads a type with many binder and string fields. Ids 1, 15 and 20 to 23 have no branch here
     * and are skipped, so data under those ids is dropped.
     */
    private static AdOverlayInfoParcel readAdOverlayInfo(Parcel parcel) {
        int length = ParcelReader.readHeader(parcel);
        AccountInfoParcel clientInfo = null;
        IBinder b1 = null, b2 = null, b3 = null, b4 = null;
        String s1 = null;
        boolean flag1 = false;
        String s2 = null;
        IBinder b5 = null;
        int theme = 0, orientation = 0;
        String s3 = null;
        ns versionInfo = null;
        String s4 = null;
        VideoOptionsParcel videoOptions = null;
        IBinder b6 = null;
        String s5 = null, s6 = null, s7 = null;
        IBinder b7 = null, b8 = null, b9 = null;
        boolean flag2 = false;
        while (parcel.dataPosition() < length) {
            int field = parcel.readInt();
            switch ((char) field) {
                // Id 2 nests an AccountInfoParcel through its CREATOR, which runs that type's own
                // tagged read.
                case 2: clientInfo = (AccountInfoParcel) ParcelReader.readParcelable(parcel, field, AccountInfoParcel.CREATOR); break;
                case 3: b1 = ParcelReader.readBinder(parcel, field); break;
                case 4: b2 = ParcelReader.readBinder(parcel, field); break;
                case 5: b3 = ParcelReader.readBinder(parcel, field); break;
                case 6: b4 = ParcelReader.readBinder(parcel, field); break;
                case 7: s1 = ParcelReader.readString(parcel, field); break;
                case 8: flag1 = ParcelReader.readBoolean(parcel, field); break;
                case 9: s2 = ParcelReader.readString(parcel, field); break;
                case 10: b5 = ParcelReader.readBinder(parcel, field); break;
                case 11: theme = ParcelReader.readInt(parcel, field); break;
                case 12: orientation = ParcelReader.readInt(parcel, field); break;
                case 13: s3 = ParcelReader.readString(parcel, field); break;
                // Id 14 is decoded with ns.CREATOR; the value is passed on without inspection.
                case 14: versionInfo = (ns) ParcelReader.readParcelable(parcel, field, ns.CREATOR); break;
                case 16: s4 = ParcelReader.readString(parcel, field); break;
                // Id 17 nests a VideoOptionsParcel, decoded with that type's CREATOR.
                case 17: videoOptions = (VideoOptionsParcel) ParcelReader.readParcelable(parcel, field, VideoOptionsParcel.CREATOR); break;
                case 18: b6 = ParcelReader.readBinder(parcel, field); break;
                case 19: s5 = ParcelReader.readString(parcel, field); break;
                case 24: s6 = ParcelReader.readString(parcel, field); break;
                case 25: s7 = ParcelReader.readString(parcel, field); break;
                case 26: b7 = ParcelReader.readBinder(parcel, field); break;
                case 27: b8 = ParcelReader.readBinder(parcel, field); break;
                case 28: b9 = ParcelReader.readBinder(parcel, field); break;
                case 29: flag2 = ParcelReader.readBoolean(parcel, field); break;
                default: ParcelReader.skipField(parcel, field); break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, length);
        // Arguments follow ascending field id order with the skipped ids left out. That is why the
        // string from id 16 follows the value from id 14 directly, and the string from id 24
        // follows the one from id 19.
        return new AdOverlayInfoParcel(clientInfo, b1, b2, b3, b4, s1, flag1, s2, b5, theme,
                orientation, s3, versionInfo, s4, videoOptions, b6, s5, s6, s7, b7, b8, b9, flag2);
    }

    /**
     * Reads one VideoOptionsParcel. Ids 2 to 10 are handled and id 1 is skipped. A missing scale
     * stays 0.0f and a missing end time stays 0.
     */
    private static VideoOptionsParcel readVideoOptions(Parcel parcel) {
        int length = ParcelReader.readHeader(parcel);
        String uiOptions = null;
        boolean flag1 = false, flag2 = false, flag3 = false, flag4 = false, flag5 = false, startMuted = false;
        float scale = 0.0f;
        int endTime = 0;
        while (parcel.dataPosition() < length) {
            int field = parcel.readInt();
            switch ((char) field) {
                case 2: flag1 = ParcelReader.readBoolean(parcel, field); break;
                case 3: flag2 = ParcelReader.readBoolean(parcel, field); break;
                case 4: uiOptions = ParcelReader.readString(parcel, field); break;
                case 5: flag3 = ParcelReader.readBoolean(parcel, field); break;
                // Id 6 is the only float in this layout; a type mismatch here would shift nothing
                // else, because each field is bounded by its own header.
                case 6: scale = ParcelReader.readFloat(parcel, field); break;
                case 7: endTime = ParcelReader.readInt(parcel, field); break;
                case 8: flag4 = ParcelReader.readBoolean(parcel, field); break;
                case 9: flag5 = ParcelReader.readBoolean(parcel, field); break;
                case 10: startMuted = ParcelReader.readBoolean(parcel, field); break;
                default: ParcelReader.skipField(parcel, field); break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, length);
        // uiOptions from id 4 sits third among the arguments, between the flags from ids 3 and 5.
        return new VideoOptionsParcel(flag1, flag2, uiOptions, flag3, scale, endTime, flag4, flag5, startMuted);
    }

    /**
     * Allocates an array of the element type that createFromParcel builds for the same kind. The
     * platform uses this when reading typed arrays, so both switches must map every kind to the
     * same type.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0: return new ActivityResult[size];
            case 1: return new IntentSenderRequest[size];
            case 2: return new m_2[size];
            case 3: return new r0_2[size];
            case 4: return new QueueParcelRecord[size];
            case 5: return new ParcelItem[size];
            case 6: return new ParcelItemState[size];
            case 7: return new ParcelItemRecord[size];
            case 8: return new ParcelImpl[size];
            case 9: return new SignalStateFlags[size];
            case 10: return new SignalStateTriple[size];
            case 11: return new PairKeyValue[size];
            case 12: return new SingleIntParcel[size];
            case 13: return new TripleTagParcel[size];
            case 14: return new TaggedBinderParcel[size];
            case 15: return new IntPairParcel[size];
            case 16: return new StringHolderParcel[size];
            case 17: return new ThreeFlagParcel[size];
            case 18: return new LargeConfigParcel[size];
            case 19: return new FeatureSetParcel[size];
            case 20: return new TimedIdParcel[size];
            case 21: return new TimedPayloadParcel[size];
            case 22: return new IntValueParcel[size];
            case 23: return new AccountInfoParcel[size];
            case 24: return new AdOverlayInfoParcel[size];
            case 25: return new StringIntParcel[size];
            case 26: return new VideoOptionsParcel[size];
            case 27: return new StringPairParcel[size];
            case 28: return new StringIntPairParcel[size];
            // Matches the default branch of createFromParcel, so any unlisted kind yields a
            // GoogleSignInAccount array.
            default: return new GoogleSignInAccount[size];
        }
    }
}

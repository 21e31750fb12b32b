/*
 * Rebuilds objects from parcel data and makes typed arrays of them, with the type fixed by the int
 * given to the constructor: values 0 to 28 each pick one type, and any other value picks
 * ResultHolder. createFromParcel reads each object as a run of tagged fields.
 * ParcelReader.readHeader gives the position where the object ends, and the low 16 bits of each
 * field entry pick the field. A ParcelReader call reads that field's value, and unknown ids are
 * skipped. The values gathered in locals go to the target type's constructor, so a field absent
 * from the parcel keeps its local's starting value. The static writeToParcel writes a
 * GetServiceRequest in the field layout that creatorType 9 reads back.
 */
package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import session.ExtraBundle;
import session.MediaSettings;
import session.PlaybackState;
import session.SessionBundle;
import session.SessionRequest;
import session.SubscriptionConfig;
import session.TokenRecord;

import writer.ParcelWriter;

import stream.StreamOptions;

import reader.ParcelReader;

import connection.AccountAccessor;
import connection.ClientIdentity;
import connection.ConnectionInfo;
import connection.ConnectionResult;
import connection.Feature;

import result.IntentRequest;
import result.NamedList;
import result.ResultHolder;

import java.util.ArrayList;

import service.AccountAccessResponse;
import service.AccountStatusRequest;
import service.ConnectionOptions;
import service.GetServiceRequest;
import service.LocationRequest;
import service.LocationRequestList;
import service.ResolveAccountRequest;
import service.ServiceConfig;

/**
 * Parcelable.Creator for several Parcelable types. The type that is read
 * from the parcel and the array type that is made are chosen by creatorType.
 */
public final class ParcelableCreator  implements Parcelable.Creator {
    /**
     * Set once by the constructor and read by both createFromParcel and newArray, so one instance
     * yields a single object type and arrays of that same type.
     */
    public final int creatorType; // constant defining 'type' being created or read from the parcel
    /**
     * Takes any int with no range check; a value outside 0 to 28, negative ones included, falls to
     * the default branches and yields ResultHolder objects and arrays.
     */
    public ParcelableCreator(int creatorType) {
        this.creatorType = creatorType;
    }

    /**
     * Each branch follows the same four steps: it calls readHeader, loops over field entries until
     * the parcel reaches the object's end, calls finishHeader with that end, then builds the
     * object. Field ids are matched in a switch, so fields may arrive in any order. When an id
     * appears twice, the later value overwrites the earlier one.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The branch number must match the type in the same numbered branch of newArray, because a
        // parcel that holds an array of these objects uses newArray to size it and
        // createFromParcel to fill it.
        switch (creatorType) {
            case 0: {
                // The returned value works as an end position, not a length: the loop below reads
                // entries while dataPosition is below it. Fields after that point belong to
                // whatever the parcel holds next.
                int headerSize = ParcelReader.readHeader(parcel);
                int scopeInt = 0;
                String scopeUri = null;
                while (parcel.dataPosition() < headerSize) {
                    // The whole int entry is kept and passed to every ParcelReader call, because
                    // those calls take the field's size from the same entry; only the switch uses
                    // the truncated id.
                    int fieldEntry = parcel.readInt();
                    // The cast to char keeps the low 16 bits of the entry, so field ids run from 0
                    // to 65535 and the upper bits never affect which case is chosen.
                    char fieldId = (char) fieldEntry;
                    switch (fieldId) {
                        case 1:
                            scopeInt = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        case 2:
                            scopeUri = ParcelReader.readString(parcel, fieldEntry);
                            break;
                        default:
                            // Passing an unmatched id here moves the parcel past that field's
                            // bytes, so the loop goes on with the next entry instead of reading a
                            // foreign value as the next field's entry.
                            ParcelReader.skipUnknownField(parcel, fieldEntry);
                    }
                }
                // Called only after the loop ends, with the same end position readHeader returned.
                ParcelReader.finishHeader(parcel, headerSize);
                // An absent field 1 leaves the int at 0 and an absent field 2 leaves the string
                // null.
                return new Scope(scopeInt, scopeUri);
            }
            case 1: {
                int headerSize = ParcelReader.readHeader(parcel);
                int version = 0;
                int resultCode = 0;
                String statusMsg = null;
                PendingIntent pendingIntent = null;
                ConnectionResult resolution = null;
                while (parcel.dataPosition() < headerSize) {
                    int fieldEntry = parcel.readInt();
                    char fieldId = (char) fieldEntry;
                    switch (fieldId) {
                        case 1:
                            version = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        case 2:
                            statusMsg = ParcelReader.readString(parcel, fieldEntry);
                            break;
                        case 3:
                            pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, fieldEntry, PendingIntent.CREATOR);
                            break;
                        case 4:
                            resolution = (ConnectionResult) ParcelReader.readParcelable(parcel, fieldEntry, ConnectionResult.CREATOR);
                            break;
                        // Ids need not be contiguous; 1000 fits in the 16-bit id, and its value
                        // becomes the first constructor argument even though it has the highest
                        // id.
                        case 1000:
                            resultCode = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, fieldEntry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                // Argument order differs from field id order: the value of id 1000 comes first,
                // then the value of id 1, then ids 2, 3 and 4.
                return new Status(resultCode, version, statusMsg, pendingIntent, resolution);
            }
            case 2: {
                int headerSize = ParcelReader.readHeader(parcel);
                int version = 0;
                ArrayList<LocationRequest> locationRequests = null;
                while (parcel.dataPosition() < headerSize) {
                    int fieldEntry = parcel.readInt();
                    char fieldId = (char) fieldEntry;
                    switch (fieldId) {
                        case 1:
                            version = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        // The list is read directly from the parcel rather than through a
                        // ParcelReader helper, so the field's size and start position are taken
                        // first to allow a jump past the field afterwards.
                        case 2: {
                            Parcelable.Creator<LocationRequest> creator = LocationRequest.CREATOR;
                            int size = ParcelReader.readSize(parcel, fieldEntry);
                            int dataPosition = parcel.dataPosition();
                            // a field of size 0 holds no list
                            if (size == 0) {
                                locationRequests = null;
                                break;
                            }
                            // createTypedArrayList uses LocationRequest.CREATOR for each element;
                            // how many bytes it consumes depends on the elements' own encoding.
                            locationRequests = parcel.createTypedArrayList(creator);
                            // The position is reset to the field's start plus its declared size,
                            // whatever createTypedArrayList consumed. A field of size 40 starting
                            // at position 200 leaves the next entry read at 240.
                            parcel.setDataPosition(dataPosition + size);
                            break;
                        }
                        default:
                            ParcelReader.skipUnknownField(parcel, fieldEntry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                return new LocationRequestList(locationRequests, version);
            }
            case 3: {
                int headerSize = ParcelReader.readHeader(parcel);
                int priority = 0;
                int elapsedRealtime = 0;
                int fastestInterval = 0;
                long interval = 0L;
                long durationMillis = 0L;
                String versionName = null;
                String packageName = null;
                int versionCode = 0;
                // Starts at -1 rather than 0, so a parcel without field 9 yields a LocationRequest
                // whose maxUpdates is -1.
                int maxUpdates = -1;
                while (parcel.dataPosition() < headerSize) {
                    int fieldEntry = parcel.readInt();
                    switch ((char) fieldEntry) {
                        case 1:
                            priority = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        case 2:
                            elapsedRealtime = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        case 3:
                            fastestInterval = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        case 4:
                            interval = ParcelReader.readLong(parcel, fieldEntry);
                            break;
                        case 5:
                            durationMillis = ParcelReader.readLong(parcel, fieldEntry);
                            break;
                        case 6:
                            versionName = ParcelReader.readString(parcel, fieldEntry);
                            break;
                        case 7:
                            packageName = ParcelReader.readString(parcel, fieldEntry);
                            break;
                        case 8:
                            versionCode = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        case 9:
                            maxUpdates = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, fieldEntry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                // Arguments follow field ids 1 through 9 in order, so a new field must be added
                // both to this call and to the switch.
                return new LocationRequest(priority, elapsedRealtime, fastestInterval, interval, durationMillis, versionName, packageName, versionCode, maxUpdates);
            }
            // Reads a ResolveAccountRequest. The account in field 2 and the sign-in account in
            // field 4 are nested objects, each read through its own CREATOR. When a field is
            // absent, its reference stays null.
            case 4: {
                int headerSize = ParcelReader.readHeader(parcel);
                int resultCode = 0;
                Account account = null;
                int callingUid = 0;
                GoogleSignInAccount signInAccount = null;
                while (parcel.dataPosition() < headerSize) {
                    int fieldEntry = parcel.readInt();
                    char fieldId = (char) fieldEntry;
                    switch (fieldId) {
                        case 1:
                            resultCode = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        case 2:
                            // readParcelable returns Object here, so the cast is what ties the
                            // field to the Account type; a different CREATOR for this id would
                            // need a matching cast.
                            account = (Account) ParcelReader.readParcelable(parcel, fieldEntry, Account.CREATOR);
                            break;
                        case 3:
                            callingUid = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        case 4:
                            signInAccount = (GoogleSignInAccount) ParcelReader.readParcelable(parcel, fieldEntry, GoogleSignInAccount.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, fieldEntry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                return new ResolveAccountRequest(resultCode, account, callingUid, signInAccount);
            }
            // Reads an AccountAccessResponse, which holds a raw binder, a nested ConnectionResult
            // and two flags. Both booleans start false, so a parcel missing fields 4 or 5 yields
            // false for them.
            case 5: {
                int headerSize = ParcelReader.readHeader(parcel);
                int statusCode = 0;
                boolean persistable = false;
                IBinder binder = null;
                ConnectionResult connectionResult = null;
                boolean ok = false;
                while (parcel.dataPosition() < headerSize) {
                    int fieldEntry = parcel.readInt();
                    char fieldId = (char) fieldEntry;
                    switch (fieldId) {
                        case 1:
                            statusCode = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        case 2:
                            // The binder is taken by ParcelReader.readBinder from the field's
                            // bytes; it stays null when field 2 is absent.
                            binder = ParcelReader.readBinder(parcel, fieldEntry);
                            break;
                        case 3:
                            connectionResult = (ConnectionResult) ParcelReader.readParcelable(parcel, fieldEntry, ConnectionResult.CREATOR);
                            break;
                        case 4:
                            persistable = ParcelReader.readBoolean(parcel, fieldEntry);
                            break;
                        case 5:
                            ok = ParcelReader.readBoolean(parcel, fieldEntry);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, fieldEntry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                return new AccountAccessResponse(statusCode, binder, connectionResult, persistable, ok);
            }
            // Reads an AccountStatusRequest made of five scalar fields. Every local starts at 0 or
            // false, so an empty object yields a request built from those zero values.
            case 6: {
                int headerSize = ParcelReader.readHeader(parcel);
                int version = 0;
                boolean clientActive = false;
                boolean bootCompleted = false;
                int retryCount = 0;
                int maxRetries = 0;
                while (parcel.dataPosition() < headerSize) {
                    int fieldEntry = parcel.readInt();
                    char fieldId = (char) fieldEntry;
                    switch (fieldId) {
                        case 1:
                            version = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        case 2:
                            clientActive = ParcelReader.readBoolean(parcel, fieldEntry);
                            break;
                        case 3:
                            bootCompleted = ParcelReader.readBoolean(parcel, fieldEntry);
                            break;
                        case 4:
                            retryCount = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        case 5:
                            maxRetries = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, fieldEntry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                return new AccountStatusRequest(version, clientActive, bootCompleted, retryCount, maxRetries);
            }
            // Reads a ServiceConfig. Field 2 is an array read with Feature.CREATOR, and field 4 is
            // a nested ConnectionOptions, which is the type that creatorType 8 builds.
            case 7: {
                int headerSize = ParcelReader.readHeader(parcel);
                Bundle clientState = null;
                Feature[] features = null;
                int serviceVersion = 0;
                ConnectionOptions connectionOptions = null;
                while (parcel.dataPosition() < headerSize) {
                    int fieldEntry = parcel.readInt();
                    char fieldId = (char) fieldEntry;
                    switch (fieldId) {
                        case 1:
                            clientState = ParcelReader.readBundle(parcel, fieldEntry);
                            break;
                        case 2:
                            // readTypedArray is given Feature.CREATOR to build each element, and
                            // the result is cast to Feature[]; the cast needs the creator's
                            // newArray to have made a Feature array.
                            features = (Feature[]) ParcelReader.readTypedArray(parcel, fieldEntry, Feature.CREATOR);
                            break;
                        case 3:
                            serviceVersion = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        case 4:
                            connectionOptions = (ConnectionOptions) ParcelReader.readParcelable(parcel, fieldEntry, ConnectionOptions.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, fieldEntry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                return new ServiceConfig(clientState, features, serviceVersion, connectionOptions);
            }
            // Reads a ConnectionOptions. It has a nested AccountStatusRequest, two flags, a count
            // and two int arrays, and the arrays use a zero size to mean that no array is present.
            case 8: {
                int headerSize = ParcelReader.readHeader(parcel);
                AccountStatusRequest accountStatusRequest = null;
                boolean autoBind = false;
                boolean reconnecting = false;
                int[] allowedClients = null;
                int maxRetries = 0;
                int[] denied = null;
                while (parcel.dataPosition() < headerSize) {
                    int fieldEntry = parcel.readInt();
                    switch ((char) fieldEntry) {
                        case 1:
                            accountStatusRequest = (AccountStatusRequest) ParcelReader.readParcelable(parcel, fieldEntry, AccountStatusRequest.CREATOR);
                            break;
                        case 2:
                            autoBind = ParcelReader.readBoolean(parcel, fieldEntry);
                            break;
                        case 3:
                            reconnecting = ParcelReader.readBoolean(parcel, fieldEntry);
                            break;
                        case 4: {
                            // The size is read before the array so that a zero-length field can be
                            // told apart from an array, and so the position can be moved to the
                            // field's end once the array is read.
                            int size = ParcelReader.readSize(parcel, fieldEntry);
                            int dataPosition = parcel.dataPosition();
                            // A zero size leaves the array null, with no read from the parcel;
                            // since nothing is consumed, the loop's next readInt starts at the
                            // following entry.
                            if (size == 0) {
                                allowedClients = null;
                                break;
                            }
                            // createIntArray reads a length followed by that many ints. The jump
                            // that follows moves to the field's declared end, so a field of 20
                            // bytes starting at 64 resumes at 84.
                            allowedClients = parcel.createIntArray();
                            parcel.setDataPosition(dataPosition + size);
                            break;
                        }
                        case 5:
                            maxRetries = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        // Field 6 follows the same size-then-array rule as field 4. A zero size
                        // gives null, and otherwise the position jumps to the field's start plus
                        // its size.
                        case 6: {
                            int size = ParcelReader.readSize(parcel, fieldEntry);
                            int dataPosition = parcel.dataPosition();
                            if (size == 0) {
                                denied = null;
                                break;
                            }
                            denied = parcel.createIntArray();
                            parcel.setDataPosition(dataPosition + size);
                            break;
                        }
                        default:
                            ParcelReader.skipUnknownField(parcel, fieldEntry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                return new ConnectionOptions(accountStatusRequest, autoBind, reconnecting, allowedClients, maxRetries, denied);
            }
            // Reads a GetServiceRequest; the ids here must stay in step with the static
            // writeToParcel at the bottom, which writes the same ids 1 to 8 and 10 to 15.
            case 9: {
                int headerSize = ParcelReader.readHeader(parcel);
                // Array and bundle fields start from defaults rather than null, so a parcel that
                // lacks fields 6, 7, 10 or 11 gets the default scopes, an empty Bundle or the
                // default features.
                Scope[] scopesArray = GetServiceRequest.DEFAULT_SCOPES;
                Bundle bundleExtra = new Bundle();
                Feature[] featureArray = GetServiceRequest.DEFAULT_FEATURES;
                // Both feature arrays start as the same DEFAULT_FEATURES reference; fields 10 and
                // 11 replace each one on its own.
                Feature[] requestedFeatures = featureArray;
                int serviceVersion = 0;
                int serviceId = 0;
                int protocolVersion = 0;
                int clientVersion = 0;
                boolean forceResolve = false;
                String clientId = null;
                IBinder clientAddress = null;
                Account account = null;
                String resolutionPackage = null;
                boolean isAutoSignIn = false;
                while (parcel.dataPosition() < headerSize) {
                    int fieldEntry = parcel.readInt();
                    switch ((char) fieldEntry) {
                        case 1:
                            serviceVersion = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        case 2:
                            serviceId = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        case 3:
                            protocolVersion = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        case 4:
                            clientId = ParcelReader.readString(parcel, fieldEntry);
                            break;
                        case 5:
                            clientAddress = ParcelReader.readBinder(parcel, fieldEntry);
                            break;
                        case 6:
                            scopesArray = (Scope[]) ParcelReader.readTypedArray(parcel, fieldEntry, Scope.CREATOR);
                            break;
                        case 7:
                            // A present field 7 replaces the empty Bundle created above with
                            // whatever readBundle returns.
                            bundleExtra = ParcelReader.readBundle(parcel, fieldEntry);
                            break;
                        case 8:
                            account = (Account) ParcelReader.readParcelable(parcel, fieldEntry, Account.CREATOR);
                            break;
                        // No case handles id 9, and writeToParcel writes none; an id 9 from
                        // another writer is passed to skipUnknownField.
                        case 10:
                            featureArray = (Feature[]) ParcelReader.readTypedArray(parcel, fieldEntry, Feature.CREATOR);
                            break;
                        case 11:
                            requestedFeatures = (Feature[]) ParcelReader.readTypedArray(parcel, fieldEntry, Feature.CREATOR);
                            break;
                        case 12:
                            isAutoSignIn = ParcelReader.readBoolean(parcel, fieldEntry);
                            break;
                        case 13:
                            clientVersion = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        case 14:
                            forceResolve = ParcelReader.readBoolean(parcel, fieldEntry);
                            break;
                        case 15:
                            resolutionPackage = ParcelReader.readString(parcel, fieldEntry);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, fieldEntry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                // The argument order follows the field ids, with 9 left out, so the constructor
                // call and writeToParcel stay aligned field by field.
                return new GetServiceRequest(serviceVersion, serviceId, protocolVersion, clientId, clientAddress, scopesArray, bundleExtra, account, featureArray, requestedFeatures, isAutoSignIn, clientVersion, forceResolve, resolutionPackage);
            }
            // Reads a ConnectionResult, the same type that creatorTypes 1 and 5 read as nested
            // fields through ConnectionResult.CREATOR. Unset fields stay at 0 or null.
            case 10: {
                int headerSize = ParcelReader.readHeader(parcel);
                int resultCode = 0;
                int versionCode = 0;
                PendingIntent pendingIntent = null;
                String message = null;
                while (parcel.dataPosition() < headerSize) {
                    int fieldEntry = parcel.readInt();
                    char fieldId = (char) fieldEntry;
                    switch (fieldId) {
                        case 1:
                            resultCode = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        case 2:
                            versionCode = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        case 3:
                            pendingIntent = (PendingIntent) ParcelReader.readParcelable(parcel, fieldEntry, PendingIntent.CREATOR);
                            break;
                        case 4:
                            message = ParcelReader.readString(parcel, fieldEntry);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, fieldEntry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                return new ConnectionResult(resultCode, versionCode, pendingIntent, message);
            }
            // Reads a Feature. versionMajor starts at -1 rather than 0, so a parcel without field
            // 3 yields -1 for that long.
            case 11: {
                int headerSize = ParcelReader.readHeader(parcel);
                String name = null;
                int version = 0;
                long versionMajor = -1L;
                while (parcel.dataPosition() < headerSize) {
                    int fieldEntry = parcel.readInt();
                    char fieldId = (char) fieldEntry;
                    switch (fieldId) {
                        case 1:
                            name = ParcelReader.readString(parcel, fieldEntry);
                            break;
                        case 2:
                            version = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        case 3:
                            versionMajor = ParcelReader.readLong(parcel, fieldEntry);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, fieldEntry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                // The argument order is not the field order: the value of id 2 comes first, then
                // id 3, then the name from id 1.
                return new Feature(version, versionMajor, name);
            }
            // Reads a ConnectionInfo holding an address string, a binder and four flags. Every
            // boolean starts false and the references start null when their fields are missing.
            case 12: {
                int headerSize = ParcelReader.readHeader(parcel);
                String address = null;
                boolean isDiscoverable = false;
                boolean isConnected = false;
                IBinder binder = null;
                boolean isActive = false;
                boolean isAutoConnect = false;
                while (parcel.dataPosition() < headerSize) {
                    int fieldEntry = parcel.readInt();
                    switch ((char) fieldEntry) {
                        case 1:
                            address = ParcelReader.readString(parcel, fieldEntry);
                            break;
                        case 2:
                            isDiscoverable = ParcelReader.readBoolean(parcel, fieldEntry);
                            break;
                        case 3:
                            isConnected = ParcelReader.readBoolean(parcel, fieldEntry);
                            break;
                        case 4:
                            binder = ParcelReader.readBinder(parcel, fieldEntry);
                            break;
                        case 5:
                            isActive = ParcelReader.readBoolean(parcel, fieldEntry);
                            break;
                        case 6:
                            isAutoConnect = ParcelReader.readBoolean(parcel, fieldEntry);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, fieldEntry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                return new ConnectionInfo(address, isDiscoverable, isConnected, binder, isActive, isAutoConnect);
            }
            // Reads a ClientIdentity in which field 1 is a boolean and the ints sit at ids 3 and
            // 4.
            case 13: {
                int headerSize = ParcelReader.readHeader(parcel);
                int version = 0;
                String name = null;
                int versionCode = 0;
                boolean bool = false;
                while (parcel.dataPosition() < headerSize) {
                    int fieldEntry = parcel.readInt();
                    char fieldId = (char) fieldEntry;
                    switch (fieldId) {
                        case 1:
                            bool = ParcelReader.readBoolean(parcel, fieldEntry);
                            break;
                        case 2:
                            name = ParcelReader.readString(parcel, fieldEntry);
                            break;
                        case 3:
                            version = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        case 4:
                            versionCode = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, fieldEntry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                // Constructor order differs from field ids: it takes id 3's int, id 4's int, id
                // 2's string and id 1's boolean.
                return new ClientIdentity(version, versionCode, name, bool);
            }
            // Reads an AccountAccessor made of a string, a binder and two flags. Absent fields
            // leave null or false.
            case 14: {
                int headerSize = ParcelReader.readHeader(parcel);
                String message = null;
                IBinder extendedInfo = null;
                boolean isVerified = false;
                boolean isActive = false;
                while (parcel.dataPosition() < headerSize) {
                    int fieldEntry = parcel.readInt();
                    char fieldId = (char) fieldEntry;
                    switch (fieldId) {
                        case 1:
                            message = ParcelReader.readString(parcel, fieldEntry);
                            break;
                        case 2:
                            extendedInfo = ParcelReader.readBinder(parcel, fieldEntry);
                            break;
                        case 3:
                            isVerified = ParcelReader.readBoolean(parcel, fieldEntry);
                            break;
                        case 4:
                            isActive = ParcelReader.readBoolean(parcel, fieldEntry);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, fieldEntry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                return new AccountAccessor(message, extendedInfo, isVerified, isActive);
            }
            // Reads a CameraPosition; the handled ids start at 2, so a field with id 1 falls to
            // skipUnknownField. The location is a nested LatLng, read with the creator of the type
            // that creatorType 17 builds.
            case 15: {
                int headerSize = ParcelReader.readHeader(parcel);
                LatLng lastLocation = null;
                float altitude = 0.0f;
                float tilt = 0.0f;
                float rotation = 0.0f;
                while (parcel.dataPosition() < headerSize) {
                    int fieldEntry = parcel.readInt();
                    char fieldId = (char) fieldEntry;
                    switch (fieldId) {
                        case 2:
                            lastLocation = (LatLng) ParcelReader.readParcelable(parcel, fieldEntry, LatLng.CREATOR);
                            break;
                        case 3:
                            altitude = ParcelReader.readFloat(parcel, fieldEntry);
                            break;
                        case 4:
                            tilt = ParcelReader.readFloat(parcel, fieldEntry);
                            break;
                        case 5:
                            rotation = ParcelReader.readFloat(parcel, fieldEntry);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, fieldEntry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                return new CameraPosition(lastLocation, altitude, tilt, rotation);
            }
            // Reads a LatLngBounds from two nested LatLng fields. Either corner stays null when
            // its field is absent, and the constructor gets that null unchanged.
            case 16: {
                int headerSize = ParcelReader.readHeader(parcel);
                LatLng southwest = null;
                LatLng northeast = null;
                while (parcel.dataPosition() < headerSize) {
                    int fieldEntry = parcel.readInt();
                    char fieldId = (char) fieldEntry;
                    switch (fieldId) {
                        case 2:
                            southwest = (LatLng) ParcelReader.readParcelable(parcel, fieldEntry, LatLng.CREATOR);
                            break;
                        case 3:
                            northeast = (LatLng) ParcelReader.readParcelable(parcel, fieldEntry, LatLng.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, fieldEntry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                return new LatLngBounds(southwest, northeast);
            }
            // Reads a LatLng. Each coordinate is read with parcel.readDouble after a size check
            // rather than through a ParcelReader getter.
            case 17: {
                int headerSize = ParcelReader.readHeader(parcel);
                double latitude = 0.0;
                double longitude = 0.0;
                while (parcel.dataPosition() < headerSize) {
                    int fieldEntry = parcel.readInt();
                    char fieldId = (char) fieldEntry;
                    switch (fieldId) {
                        case 2:
                            // The 8 passed here is the byte width of the double that readDouble
                            // consumes next. The coordinate's bytes are read straight from the
                            // current position, so the field must start exactly here.
                            ParcelReader.ensureFieldSize(parcel, fieldEntry, 8);
                            latitude = parcel.readDouble();
                            break;
                        case 3:
                            ParcelReader.ensureFieldSize(parcel, fieldEntry, 8);
                            longitude = parcel.readDouble();
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, fieldEntry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                return new LatLng(latitude, longitude);
            }
            // Reads a StreamOptions from many float, flag, string and binder fields. Most floats
            // start at 0, but alpha starts at 1.0 and infoAnchorU at 0.5, and those values survive
            // when fields 14 and 12 are absent.
            case 18: {
                int headerSize = ParcelReader.readHeader(parcel);
                float alpha = 1.0f;
                float anchorU = 0.0f;
                float anchorV = 0.0f;
                float rotation = 0.0f;
                float infoAnchorV = 0.0f;
                float zIndex = 0.0f;
                float zOffset = 0.0f;
                float infoAnchorU = 0.5f;
                boolean draggable = false;
                boolean visible = false;
                boolean flat = false;
                int collisionMode = 0;
                int iconType = 0;
                LatLng position = null;
                String title = null;
                String snippet = null;
                IBinder descriptor = null;
                IBinder viewBinder = null;
                String contentDescription = null;
                while (parcel.dataPosition() < headerSize) {
                    int fieldEntry = parcel.readInt();
                    // Ids 1 and 16 have no case here; such entries are skipped, and the rest of
                    // the object is still read.
                    switch ((char) fieldEntry) {
                        case 2:
                            position = (LatLng) ParcelReader.readParcelable(parcel, fieldEntry, LatLng.CREATOR);
                            break;
                        case 3:
                            title = ParcelReader.readString(parcel, fieldEntry);
                            break;
                        case 4:
                            snippet = ParcelReader.readString(parcel, fieldEntry);
                            break;
                        case 5:
                            descriptor = ParcelReader.readBinder(parcel, fieldEntry);
                            break;
                        case 6:
                            anchorU = ParcelReader.readFloat(parcel, fieldEntry);
                            break;
                        case 7:
                            anchorV = ParcelReader.readFloat(parcel, fieldEntry);
                            break;
                        case 8:
                            draggable = ParcelReader.readBoolean(parcel, fieldEntry);
                            break;
                        case 9:
                            visible = ParcelReader.readBoolean(parcel, fieldEntry);
                            break;
                        case 10:
                            flat = ParcelReader.readBoolean(parcel, fieldEntry);
                            break;
                        case 11:
                            rotation = ParcelReader.readFloat(parcel, fieldEntry);
                            break;
                        case 12:
                            infoAnchorU = ParcelReader.readFloat(parcel, fieldEntry);
                            break;
                        case 13:
                            infoAnchorV = ParcelReader.readFloat(parcel, fieldEntry);
                            break;
                        case 14:
                            alpha = ParcelReader.readFloat(parcel, fieldEntry);
                            break;
                        case 15:
                            zIndex = ParcelReader.readFloat(parcel, fieldEntry);
                            break;
                        case 17:
                            collisionMode = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        case 18:
                            viewBinder = ParcelReader.readBinder(parcel, fieldEntry);
                            break;
                        case 19:
                            iconType = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        case 20:
                            contentDescription = ParcelReader.readString(parcel, fieldEntry);
                            break;
                        case 21:
                            zOffset = ParcelReader.readFloat(parcel, fieldEntry);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, fieldEntry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                // Arguments follow the field ids from 2 to 21 with 16 left out, so the order here
                // matches the switch above.
                return new StreamOptions(position, title, snippet, descriptor, anchorU, anchorV, draggable, visible, flat, rotation, infoAnchorU, infoAnchorV, alpha, zIndex, collisionMode, viewBinder, iconType, contentDescription, zOffset);
            }
            // Reads GoogleMapOptions. The byte fields start at -1 rather than 0, so an absent byte
            // is kept apart from a 0 that was written.
            case 19: {
                int headerSize = ParcelReader.readHeader(parcel);
                byte compassEnabled = -1;
                byte zoomControlsEnabled = -1;
                byte compassGesturesEnabled = -1;
                byte zoomGesturesEnabled = -1;
                byte scrollGesturesEnabled = -1;
                byte rotateGesturesEnabled = -1;
                byte tiltGesturesEnabled = -1;
                byte zoomLimitEnabled = -1;
                byte minZoom = -1;
                byte mapToolbarEnabled = -1;
                byte ambientEnabled = -1;
                byte boundsGesturesEnabled = -1;
                int mapType = 0;
                CameraPosition camera = null;
                // The boxed Float and Integer locals stay null when absent; readFloatObject fills
                // the two Float preferences, and field 20 is decoded by hand below.
                Float minZoomPreference = null;
                Float maxZoomPreference = null;
                LatLngBounds bounds = null;
                Integer backgroundColor = null;
                String mapId = null;
                while (parcel.dataPosition() < headerSize) {
                    int fieldEntry = parcel.readInt();
                    switch ((char) fieldEntry) {
                        case 2:
                            compassEnabled = ParcelReader.readByte(parcel, fieldEntry);
                            break;
                        case 3:
                            zoomControlsEnabled = ParcelReader.readByte(parcel, fieldEntry);
                            break;
                        case 4:
                            mapType = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        case 5:
                            camera = (CameraPosition) ParcelReader.readParcelable(parcel, fieldEntry, CameraPosition.CREATOR);
                            break;
                        case 6:
                            compassGesturesEnabled = ParcelReader.readByte(parcel, fieldEntry);
                            break;
                        case 7:
                            zoomGesturesEnabled = ParcelReader.readByte(parcel, fieldEntry);
                            break;
                        case 8:
                            scrollGesturesEnabled = ParcelReader.readByte(parcel, fieldEntry);
                            break;
                        case 9:
                            rotateGesturesEnabled = ParcelReader.readByte(parcel, fieldEntry);
                            break;
                        case 10:
                            tiltGesturesEnabled = ParcelReader.readByte(parcel, fieldEntry);
                            break;
                        case 11:
                            zoomLimitEnabled = ParcelReader.readByte(parcel, fieldEntry);
                            break;
                        case 12:
                            minZoom = ParcelReader.readByte(parcel, fieldEntry);
                            break;
                        case 14:
                            mapToolbarEnabled = ParcelReader.readByte(parcel, fieldEntry);
                            break;
                        case 15:
                            ambientEnabled = ParcelReader.readByte(parcel, fieldEntry);
                            break;
                        case 16:
                            minZoomPreference = ParcelReader.readFloatObject(parcel, fieldEntry);
                            break;
                        case 17:
                            maxZoomPreference = ParcelReader.readFloatObject(parcel, fieldEntry);
                            break;
                        case 18:
                            bounds = (LatLngBounds) ParcelReader.readParcelable(parcel, fieldEntry, LatLngBounds.CREATOR);
                            break;
                        case 19:
                            boundsGesturesEnabled = ParcelReader.readByte(parcel, fieldEntry);
                            break;
                        case 20: {
                            // A field size of 0 encodes a null Integer; a non-zero size is checked
                            // against 4 bytes before the int is read.
                            int size = ParcelReader.readSize(parcel, fieldEntry);
                            if (size == 0) {
                                backgroundColor = null;
                                break;
                            }
                            // ensureSize gets the field size and 4, the byte width of readInt,
                            // before the int is read straight from the parcel. A field of size 4
                            // gives a boxed color, and size 0 never gets here.
                            ParcelReader.ensureSize(parcel, size, 4);
                            backgroundColor = parcel.readInt();
                            break;
                        }
                        case 21:
                            mapId = ParcelReader.readString(parcel, fieldEntry);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, fieldEntry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                return new GoogleMapOptions(compassEnabled, zoomControlsEnabled, mapType, camera, compassGesturesEnabled, zoomGesturesEnabled, scrollGesturesEnabled, rotateGesturesEnabled, tiltGesturesEnabled, zoomLimitEnabled, minZoom, mapToolbarEnabled, ambientEnabled, minZoomPreference, maxZoomPreference, bounds, boundsGesturesEnabled, backgroundColor, mapId);
            }
            // Reads a SessionRequest. It holds three nested SubscriptionConfig fields (ids 8, 10
            // and 12) and a nested PlaybackState, each read through that type's CREATOR. Those are
            // the types that creatorTypes 23 and 25 build.
            case 20: {
                int headerSize = ParcelReader.readHeader(parcel);
                String name = null;
                String source = null;
                PlaybackState state = null;
                long id = 0L;
                boolean isLocal = false;
                String packageName = null;
                SubscriptionConfig extras = null;
                long creationTimestamp = 0L;
                SubscriptionConfig metadata = null;
                long timestamp = 0L;
                SubscriptionConfig config = null;
                while (parcel.dataPosition() < headerSize) {
                    int fieldEntry = parcel.readInt();
                    switch ((char) fieldEntry) {
                        case 2:
                            name = ParcelReader.readString(parcel, fieldEntry);
                            break;
                        case 3:
                            source = ParcelReader.readString(parcel, fieldEntry);
                            break;
                        case 4:
                            state = (PlaybackState) ParcelReader.readParcelable(parcel, fieldEntry, PlaybackState.CREATOR);
                            break;
                        case 5:
                            id = ParcelReader.readLong(parcel, fieldEntry);
                            break;
                        case 6:
                            isLocal = ParcelReader.readBoolean(parcel, fieldEntry);
                            break;
                        case 7:
                            packageName = ParcelReader.readString(parcel, fieldEntry);
                            break;
                        case 8:
                            // Fields 8, 10 and 12 share SubscriptionConfig.CREATOR but fill
                            // separate locals, so each keeps its own value or null.
                            extras = (SubscriptionConfig) ParcelReader.readParcelable(parcel, fieldEntry, SubscriptionConfig.CREATOR);
                            break;
                        case 9:
                            creationTimestamp = ParcelReader.readLong(parcel, fieldEntry);
                            break;
                        case 10:
                            metadata = (SubscriptionConfig) ParcelReader.readParcelable(parcel, fieldEntry, SubscriptionConfig.CREATOR);
                            break;
                        case 11:
                            timestamp = ParcelReader.readLong(parcel, fieldEntry);
                            break;
                        case 12:
                            config = (SubscriptionConfig) ParcelReader.readParcelable(parcel, fieldEntry, SubscriptionConfig.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, fieldEntry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                return new SessionRequest(name, source, state, id, isLocal, packageName, extras, creationTimestamp, metadata, timestamp, config);
            }
            // Reads a SessionBundle with a single field. An if/else replaces the switch, and only
            // id 1 is read as a Bundle.
            case 21: {
                int headerSize = ParcelReader.readHeader(parcel);
                Bundle config = null;
                while (parcel.dataPosition() < headerSize) {
                    int entry = parcel.readInt();
                    // Any id other than 1, a 2 included, is skipped, so the Bundle stays null
                    // unless field 1 is present.
                    if ((char) entry == 1) {
                        config = ParcelReader.readBundle(parcel, entry);
                    } else {
                        ParcelReader.skipUnknownField(parcel, entry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                return new SessionBundle(config);
            }
            // Reads an ExtraBundle whose one Bundle field has id 2, not 1. An id 1 entry here is
            // skipped.
            case 22: {
                int headerSize = ParcelReader.readHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < headerSize) {
                    int entry = parcel.readInt();
                    if ((char) entry == 2) {
                        bundle = ParcelReader.readBundle(parcel, entry);
                    } else {
                        ParcelReader.skipUnknownField(parcel, entry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                return new ExtraBundle(bundle);
            }
            // Reads a SubscriptionConfig whose nested parameters come through ExtraBundle.CREATOR,
            // the type that creatorType 22 builds; handled ids start at 2.
            case 23: {
                int headerSize = ParcelReader.readHeader(parcel);
                String id = null;
                ExtraBundle parameters = null;
                String scopes = null;
                long creationTime = 0L;
                while (parcel.dataPosition() < headerSize) {
                    int entry = parcel.readInt();
                    switch ((char) entry) {
                        case 2:
                            id = ParcelReader.readString(parcel, entry);
                            break;
                        case 3:
                            parameters = (ExtraBundle) ParcelReader.readParcelable(parcel, entry, ExtraBundle.CREATOR);
                            break;
                        case 4:
                            scopes = ParcelReader.readString(parcel, entry);
                            break;
                        case 5:
                            creationTime = ParcelReader.readLong(parcel, entry);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, entry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                return new SubscriptionConfig(id, parameters, scopes, creationTime);
            }
            // Reads a TokenRecord from a string, a long and an int.
            case 24: {
                int headerSize = ParcelReader.readHeader(parcel);
                String type = null;
                long timestamp = 0L;
                int expiresAfter = 0;
                while (parcel.dataPosition() < headerSize) {
                    int entry = parcel.readInt();
                    char fieldId = (char) entry;
                    switch (fieldId) {
                        case 1:
                            type = ParcelReader.readString(parcel, entry);
                            break;
                        case 2:
                            timestamp = ParcelReader.readLong(parcel, entry);
                            break;
                        case 3:
                            expiresAfter = ParcelReader.readInt(parcel, entry);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, entry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                // Arguments run in reverse field id order: id 3's int, id 2's long, then id 1's
                // string.
                return new TokenRecord(expiresAfter, timestamp, type);
            }
            // Reads a PlaybackState. Duration, rate and playback speed are boxed, and each stays
            // null when its field is absent or holds zero bytes.
            case 25: {
                int headerSize = ParcelReader.readHeader(parcel);
                int state = 0;
                String name = null;
                long timestamp = 0L;
                Long duration = null;
                Float rate = null;
                String artworkUri = null;
                String location = null;
                Double playbackSpeed = null;
                while (parcel.dataPosition() < headerSize) {
                    int entry = parcel.readInt();
                    switch ((char) entry) {
                        case 1:
                            state = ParcelReader.readInt(parcel, entry);
                            break;
                        case 2:
                            name = ParcelReader.readString(parcel, entry);
                            break;
                        case 3:
                            timestamp = ParcelReader.readLong(parcel, entry);
                            break;
                        case 4: {
                            // A zero size means a null Long. Otherwise the size is checked against
                            // 8, the byte width of a long, before the value is read directly.
                            int size = ParcelReader.readSize(parcel, entry);
                            if (size == 0) {
                                duration = null;
                                break;
                            }
                            // A field of size 8 yields its long boxed; the check happens before
                            // readLong, so a mismatched size is caught before any bytes are taken
                            // as the value.
                            ParcelReader.ensureSize(parcel, size, 8);
                            duration = parcel.readLong();
                            break;
                        }
                        case 5:
                            rate = ParcelReader.readFloatObject(parcel, entry);
                            break;
                        case 6:
                            artworkUri = ParcelReader.readString(parcel, entry);
                            break;
                        case 7:
                            location = ParcelReader.readString(parcel, entry);
                            break;
                        case 8: {
                            // Same rule as field 4, with 8 bytes of double: a zero size keeps
                            // playbackSpeed null, and otherwise the raw double is read and boxed.
                            int size = ParcelReader.readSize(parcel, entry);
                            if (size == 0) {
                                playbackSpeed = null;
                                break;
                            }
                            ParcelReader.ensureSize(parcel, size, 8);
                            playbackSpeed = parcel.readDouble();
                            break;
                        }
                        default:
                            ParcelReader.skipUnknownField(parcel, entry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                return new PlaybackState(state, name, timestamp, duration, rate, artworkUri, location, playbackSpeed);
            }
            // Reads MediaSettings from about thirty fields, several of which start at values other
            // than zero or null, so absent fields keep those values.
            case 26: {
                int headerSize = ParcelReader.readHeader(parcel);
                // Integer.MIN_VALUE is widened into a long, so an absent field 11 leaves rating at
                // -2147483648.
                long rating = Integer.MIN_VALUE;
                // The three strings for fields 25, 26 and 31 start empty, unlike the others, which
                // start null, so when those fields are absent the constructor gets empty strings.
                String decoderName = "";
                String deviceModel = "";
                String resolution = "";
                // An absent field 30 leaves 100, and absent fields 9 and 16 leave their flags
                // true.
                int dateAdded = 100;
                long channelVolume = 0L;
                long minimumVolume = 0L;
                long channelGain = 0L;
                long maximumGain = 0L;
                long offsetMillis = 0L;
                long maximumVolume = 0L;
                long endOffsetMillis = 0L;
                boolean isOffline = true;
                boolean useVolumeControl = true;
                boolean isReadOnly = false;
                int compatibilityVersion = 0;
                boolean isHidden = false;
                boolean isEnabled = false;
                int trackCount = 0;
                String name = null;
                String artist = null;
                String album = null;
                String genre = null;
                String lyrics = null;
                String fontFamily = null;
                String timeZone = null;
                Boolean useNewUrlParser = null;
                // A raw ArrayList, filled by readStringList when field 23 is present and otherwise
                // null.
                ArrayList resolutionScale = null;
                String manufacturer = null;
                String appName = null;
                while (parcel.dataPosition() < headerSize) {
                    int entry = parcel.readInt();
                    // Ids 17, 20 and 33 have no case, so such entries are skipped.
                    switch ((char) entry) {
                        case 2:
                            name = ParcelReader.readString(parcel, entry);
                            break;
                        case 3:
                            artist = ParcelReader.readString(parcel, entry);
                            break;
                        case 4:
                            album = ParcelReader.readString(parcel, entry);
                            break;
                        case 5:
                            genre = ParcelReader.readString(parcel, entry);
                            break;
                        case 6:
                            channelVolume = ParcelReader.readLong(parcel, entry);
                            break;
                        case 7:
                            minimumVolume = ParcelReader.readLong(parcel, entry);
                            break;
                        case 8:
                            lyrics = ParcelReader.readString(parcel, entry);
                            break;
                        case 9:
                            isOffline = ParcelReader.readBoolean(parcel, entry);
                            break;
                        case 10:
                            isReadOnly = ParcelReader.readBoolean(parcel, entry);
                            break;
                        case 11:
                            rating = ParcelReader.readLong(parcel, entry);
                            break;
                        case 12:
                            fontFamily = ParcelReader.readString(parcel, entry);
                            break;
                        case 13:
                            channelGain = ParcelReader.readLong(parcel, entry);
                            break;
                        case 14:
                            maximumGain = ParcelReader.readLong(parcel, entry);
                            break;
                        case 15:
                            compatibilityVersion = ParcelReader.readInt(parcel, entry);
                            break;
                        case 16:
                            useVolumeControl = ParcelReader.readBoolean(parcel, entry);
                            break;
                        case 18:
                            isHidden = ParcelReader.readBoolean(parcel, entry);
                            break;
                        case 19:
                            timeZone = ParcelReader.readString(parcel, entry);
                            break;
                        case 21: {
                            // A nullable Boolean stored as a 4-byte int: a zero size gives null, 0
                            // gives false, and any non-zero int, 1 or -1 alike, gives true.
                            int size = ParcelReader.readSize(parcel, entry);
                            if (size == 0) {
                                useNewUrlParser = null;
                                break;
                            }
                            ParcelReader.ensureSize(parcel, size, 4);
                            // The comparison makes the boolean, and autoboxing turns it into a
                            // Boolean; the null case never reaches this line.
                            useNewUrlParser = parcel.readInt() != 0;
                            break;
                        }
                        case 22:
                            offsetMillis = ParcelReader.readLong(parcel, entry);
                            break;
                        case 23:
                            resolutionScale = ParcelReader.readStringList(parcel, entry);
                            break;
                        case 24:
                            manufacturer = ParcelReader.readString(parcel, entry);
                            break;
                        case 25:
                            decoderName = ParcelReader.readString(parcel, entry);
                            break;
                        case 26:
                            deviceModel = ParcelReader.readString(parcel, entry);
                            break;
                        case 27:
                            appName = ParcelReader.readString(parcel, entry);
                            break;
                        case 28:
                            isEnabled = ParcelReader.readBoolean(parcel, entry);
                            break;
                        case 29:
                            maximumVolume = ParcelReader.readLong(parcel, entry);
                            break;
                        case 30:
                            dateAdded = ParcelReader.readInt(parcel, entry);
                            break;
                        case 31:
                            resolution = ParcelReader.readString(parcel, entry);
                            break;
                        case 32:
                            trackCount = ParcelReader.readInt(parcel, entry);
                            break;
                        case 34:
                            endOffsetMillis = ParcelReader.readLong(parcel, entry);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, entry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                // The argument order follows the switch cases from id 2 to id 34, so a new field
                // must be placed in both in the same order.
                return new MediaSettings(name, artist, album, genre, channelVolume, minimumVolume, lyrics, isOffline, isReadOnly, rating, fontFamily, channelGain, maximumGain, compatibilityVersion, useVolumeControl, isHidden, timeZone, useNewUrlParser, offsetMillis, resolutionScale, manufacturer, decoderName, deviceModel, appName, isEnabled, maximumVolume, dateAdded, resolution, trackCount, endOffsetMillis);
            }
            // Reads an IntentRequest. Field 3 is a nested Intent read through Intent.CREATOR, and
            // the int fields start at 0.
            case 27: {
                int headerSize = ParcelReader.readHeader(parcel);
                int status = 0;
                Intent intent = null;
                int resultCode = 0;
                while (parcel.dataPosition() < headerSize) {
                    int fieldEntry = parcel.readInt();
                    char fieldId = (char) fieldEntry;
                    switch (fieldId) {
                        case 1:
                            status = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        case 2:
                            resultCode = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        case 3:
                            intent = (Intent) ParcelReader.readParcelable(parcel, fieldEntry, Intent.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, fieldEntry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                // The constructor takes id 1's int, then id 2's int, then the Intent, in field
                // order.
                return new IntentRequest(status, resultCode, intent);
            }
            // Reads a NamedList in which field 1 is a string list and field 2 is the tag. The
            // constructor takes them in the opposite order, with the tag first.
            case 28: {
                int headerSize = ParcelReader.readHeader(parcel);
                String tag = null;
                ArrayList items = null;
                while (parcel.dataPosition() < headerSize) {
                    int entry = parcel.readInt();
                    char fieldId = (char) entry;
                    switch (fieldId) {
                        case 1:
                            items = ParcelReader.readStringList(parcel, entry);
                            break;
                        case 2:
                            tag = ParcelReader.readString(parcel, entry);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, entry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                return new NamedList(tag, items);
            }
            // Reached for every creatorType outside 0 to 28. It builds a ResultHolder whose nested
            // ResolveAccountRequest comes through that type's CREATOR, which is the type
            // creatorType 4 builds.
            default: {
                int headerSize = ParcelReader.readHeader(parcel);
                int responseCode = 0;
                ResolveAccountRequest info = null;
                while (parcel.dataPosition() < headerSize) {
                    int fieldEntry = parcel.readInt();
                    char fieldId = (char) fieldEntry;
                    switch (fieldId) {
                        case 1:
                            responseCode = ParcelReader.readInt(parcel, fieldEntry);
                            break;
                        case 2:
                            info = (ResolveAccountRequest) ParcelReader.readParcelable(parcel, fieldEntry, ResolveAccountRequest.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(parcel, fieldEntry);
                    }
                }
                ParcelReader.finishHeader(parcel, headerSize);
                return new ResultHolder(responseCode, info);
            }
        }
    }

    /**
     * Returns an empty array of length i of the type chosen by creatorType, with every slot null.
     * A negative i throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        // Each case must name the same type as the branch with the same number in
        // createFromParcel; a mismatch would make typed-array reads store objects into an array of
        // the wrong element type.
        switch (this.creatorType) {
            case 0:
                return new Scope[i];
            case 1:
                return new Status[i];
            case 2:
                return new LocationRequestList[i];
            case 3:
                return new LocationRequest[i];

            case 4:
                return new ResolveAccountRequest[i];
            case 5:
                return new AccountAccessResponse[i];
            case 6:
                return new AccountStatusRequest[i];
            case 7:
                return new ServiceConfig[i];
            case 8:
                return new ConnectionOptions[i];
            case 9:
                return new GetServiceRequest[i];

            case 10:
                return new ConnectionResult[i];
            case 11:
                return new Feature[i];
            case 12:
                return new ConnectionInfo[i];
            case 13:
                return new ClientIdentity[i];
            case 14:
                return new AccountAccessor[i];
            case 15:
                return new CameraPosition[i];
            case 16:
                return new LatLngBounds[i];
            case 17:
                return new LatLng[i];
            case 18:
                return new StreamOptions[i];
            case 19:
                return new GoogleMapOptions[i];

            case 20:
                return new SessionRequest[i];
            case 21:
                return new SessionBundle[i];
            case 22:
                return new ExtraBundle[i];
            case 23:
                return new SubscriptionConfig[i];
            case 24:
                return new TokenRecord[i];
            case 25:
                return new PlaybackState[i];
            case 26:
                return new MediaSettings[i];
            case 27:
                return new IntentRequest[i];
            case 28:
                return new NamedList[i];
            // Matches the default branch of createFromParcel, so any unlisted creatorType yields
            // ResultHolder arrays.
            default:
                return new ResultHolder[i];
        }
    }

    /**
     * Writes a GetServiceRequest in the field layout that case 9 of createFromParcel reads, field
     * for field. The flags in i are passed to each nested Parcelable and typed-array write.
     */
    public static void writeToParcel(GetServiceRequest request, Parcel parcel, int i) {

        // beginHeader gets the fixed int it is given and returns the start position, which
        // finishHeader needs at the end to close the object.
        int start = ParcelWriter.beginHeader(parcel, 20293);
        // Ids are written in ascending order, but the reader matches by id in a switch, so the
        // order of these calls does not change what is read back.
        ParcelWriter.writeInt(parcel, 1, request.serviceVersion);
        ParcelWriter.writeInt(parcel, 2, request.serviceId);
        ParcelWriter.writeInt(parcel, 3, request.protocolVersion);
        ParcelWriter.writeString(parcel, 4, request.clientId);
        ParcelWriter.writeBinder(parcel, 5, request.clientAddress);
        // The scopes array is written under id 6, which case 9 reads back with Scope.CREATOR.
        ParcelWriter.writeTypedArray(parcel, 6, request.scopesArray, i);
        ParcelWriter.writeBundle(parcel, 7, request.bundleExtra);
        ParcelWriter.writeParcelable(parcel, 8, request.account, i);
        // Id 9 is left out both here and in the reader, so ids 8 and 10 sit next to each other in
        // the written data.
        ParcelWriter.writeTypedArray(parcel, 10, request.featureArray, i);
        ParcelWriter.writeTypedArray(parcel, 11, request.requestedFeatures, i);
        ParcelWriter.writeBoolean(parcel, 12, request.isAutoSignIn);
        ParcelWriter.writeInt(parcel, 13, request.clientVersion);
        ParcelWriter.writeBoolean(parcel, 14, request.forceResolve);
        ParcelWriter.writeString(parcel, 15, request.resolutionPackage);
        // Must come last, after every field, with the start from beginHeader, so the object's
        // extent covers all fields written above.
        ParcelWriter.finishHeader(parcel, start);
    }
}

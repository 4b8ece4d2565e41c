/*
 * Receives wearable callback transactions and dispatches them on their code. Each listed code
 * first decodes its payload with the matching type's CREATOR. Five of them (3, 10, 11, 22 and 37)
 * then pass the object to onEvent, onConnectedNodesResponse, onStatus, onCapabilityResponse or
 * onServiceStateResponse, write no exception to the reply and report the transaction as handled.
 * The remaining listed codes throw what StringUtils.unsupportedTransaction returns. Codes with no
 * case, such as 1, 21 or 24, return false without touching the reply.
 */
package app.wearable.internal;

import android.os.Parcel;
import android.os.RemoteException;

import aa.StringUtils;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

public abstract class WearableCallbacksStub extends com.google.android.gms.internal.wearable.q_2 implements UseCase {

    public WearableCallbacksStub() {
        // The IWearableCallbacks descriptor string is handed to the base class at construction.
        super("com.google.android.gms.wearable.internal.IWearableCallbacks");
    }

    // Responses this stub does not handle end the transaction with an exception.
    @Override
    public final boolean a(int code, Parcel data, Parcel reply) throws RemoteException {
        // code selects both the payload type and the outcome. reply is written only when a case
        // breaks out of the switch, and only the forwarding cases do that.
        switch(code) {
            // Codes 2, 4 to 9, 12 to 20, 23, 26 to 30, 34 to 36 and 38 to 40 all decode their
            // payload and then throw, so they never reach the reply write below.
            case 2:
                ConfigResponse configResponse = (ConfigResponse)com.google.android.gms.internal.wearable.n0_2.a(data, ConfigResponse.CREATOR);
                throw StringUtils.unsupportedTransaction(data);
            case 3:
                EventParcelable event = (EventParcelable)com.google.android.gms.internal.wearable.n0_2.a(data, EventParcelable.CREATOR);
                // n0_2.b runs on data after the payload is decoded and before the callback sees
                // it, and each forwarding case keeps this order.
                com.google.android.gms.internal.wearable.n0_2.b(data);
                // The switch is left with break only after the callback returns normally, so an
                // exception from onEvent propagates and skips the reply write.
                this.onEvent(event);
                break;
            case 4:
                DataItemResponse dataItemResponse = (DataItemResponse)com.google.android.gms.internal.wearable.n0_2.a(data, DataItemResponse.CREATOR);
                throw StringUtils.unsupportedTransaction(data);
            case 5:
                DataHolder dataHolder = (DataHolder)com.google.android.gms.internal.wearable.n0_2.a(data, DataHolder.CREATOR);
                throw StringUtils.unsupportedTransaction(data);
            case 6:
                DeleteDataItemsResponse deleteResponse = (DeleteDataItemsResponse)com.google.android.gms.internal.wearable.n0_2.a(data, DeleteDataItemsResponse.CREATOR);
                throw StringUtils.unsupportedTransaction(data);
            case 7:
                SendMessageResponse sendMessageResponse = (SendMessageResponse)com.google.android.gms.internal.wearable.n0_2.a(data, SendMessageResponse.CREATOR);
                throw StringUtils.unsupportedTransaction(data);
            case 8:
                FdForAssetResponse fdForAssetResponse = (FdForAssetResponse)com.google.android.gms.internal.wearable.n0_2.a(data, FdForAssetResponse.CREATOR);
                throw StringUtils.unsupportedTransaction(data);
            case 9:
                LocalNodeResponse localNodeResponse = (LocalNodeResponse)com.google.android.gms.internal.wearable.n0_2.a(data, LocalNodeResponse.CREATOR);
                throw StringUtils.unsupportedTransaction(data);
            case 10:
                ConnectedNodesResponse connectedNodesResponse = (ConnectedNodesResponse)com.google.android.gms.internal.wearable.n0_2.a(data, ConnectedNodesResponse.CREATOR);
                com.google.android.gms.internal.wearable.n0_2.b(data);
                // Connected-nodes results go to onConnectedNodesResponse, the second of the five
                // forwarding paths.
                this.onConnectedNodesResponse(connectedNodesResponse);
                break;
            case 11:
                // Status is the Play services status type, decoded with its public CREATOR.
                Status status = (Status)com.google.android.gms.internal.wearable.n0_2.a(data, Status.CREATOR);
                com.google.android.gms.internal.wearable.n0_2.b(data);
                // onStatus receives the decoded Status as is, and this stub reads nothing from it.
                this.onStatus(status);
                break;
            case 12:
                StorageInfoResponse storageInfoResponse = (StorageInfoResponse)com.google.android.gms.internal.wearable.n0_2.a(data, StorageInfoResponse.CREATOR);
                throw StringUtils.unsupportedTransaction(data);
            case 13:
                ConfigsResponse configsResponse = (ConfigsResponse)com.google.android.gms.internal.wearable.n0_2.a(data, ConfigsResponse.CREATOR);
                throw StringUtils.unsupportedTransaction(data);
            case 14:
                OpenChannelResponse openChannelResponse = (OpenChannelResponse)com.google.android.gms.internal.wearable.n0_2.a(data, OpenChannelResponse.CREATOR);
                throw StringUtils.unsupportedTransaction(data);
            case 15:
                // Codes 15 and 16 both decode a CloseChannelResponse and both throw, so no case
                // separates them on this side.
                CloseChannelResponse closeResponse = (CloseChannelResponse)com.google.android.gms.internal.wearable.n0_2.a(data, CloseChannelResponse.CREATOR);
                throw StringUtils.unsupportedTransaction(data);
            case 16:
                CloseChannelResponse closeChannelResponse = (CloseChannelResponse)com.google.android.gms.internal.wearable.n0_2.a(data, CloseChannelResponse.CREATOR);
                throw StringUtils.unsupportedTransaction(data);
            case 17:
                // Codes 17 and 18 differ only in decoding FdType or FdParcelable, the two types
                // built from the same code-and-descriptor layout.
                FdType fdType = (FdType)com.google.android.gms.internal.wearable.n0_2.a(data, FdType.CREATOR);
                throw StringUtils.unsupportedTransaction(data);
            case 18:
                FdParcelable fdParcelable = (FdParcelable)com.google.android.gms.internal.wearable.n0_2.a(data, FdParcelable.CREATOR);
                throw StringUtils.unsupportedTransaction(data);
            case 19:
                ErrorCodeParcelable errorCode = (ErrorCodeParcelable)com.google.android.gms.internal.wearable.n0_2.a(data, ErrorCodeParcelable.CREATOR);
                throw StringUtils.unsupportedTransaction(data);
            case 20:
                StatusCodeParcelable statusCode = (StatusCodeParcelable)com.google.android.gms.internal.wearable.n0_2.a(data, StatusCodeParcelable.CREATOR);
                throw StringUtils.unsupportedTransaction(data);
            // Capability results at code 22 are forwarded, but the all-capabilities result at 23
            // is not.
            case 22:
                CapabilityResponse capabilityResponse = (CapabilityResponse)com.google.android.gms.internal.wearable.n0_2.a(data, CapabilityResponse.CREATOR);
                com.google.android.gms.internal.wearable.n0_2.b(data);
                this.onCapabilityResponse(capabilityResponse);
                break;
            case 23:
                AllCapabilitiesResponse allCapabilitiesResponse = (AllCapabilitiesResponse)com.google.android.gms.internal.wearable.n0_2.a(data, AllCapabilitiesResponse.CREATOR);
                throw StringUtils.unsupportedTransaction(data);
            case 26:
                AddLocalCapabilityResponse addCapabilityResponse = (AddLocalCapabilityResponse)com.google.android.gms.internal.wearable.n0_2.a(data, AddLocalCapabilityResponse.CREATOR);
                throw StringUtils.unsupportedTransaction(data);
            case 27:
                RemoveLocalCapabilityResponse removeCapabilityResponse = (RemoveLocalCapabilityResponse)com.google.android.gms.internal.wearable.n0_2.a(data, RemoveLocalCapabilityResponse.CREATOR);
                throw StringUtils.unsupportedTransaction(data);
            case 28:
                // Code 28 decodes a LocalsKt, the type FlagCodeParcelableCreator produces from a
                // code and a flag.
                LocalsKt locals = (LocalsKt)com.google.android.gms.internal.wearable.n0_2.a(data, LocalsKt.CREATOR);
                throw StringUtils.unsupportedTransaction(data);
            case 29:
                CaptureCallbackAdapter captureCallbackAdapter = (CaptureCallbackAdapter)com.google.android.gms.internal.wearable.n0_2.a(data, CaptureCallbackAdapter.CREATOR);
                throw StringUtils.unsupportedTransaction(data);
            case 30:
                CloudSyncOptInStatusResponse cloudSyncResponse = (CloudSyncOptInStatusResponse)com.google.android.gms.internal.wearable.n0_2.a(data, CloudSyncOptInStatusResponse.CREATOR);
                throw StringUtils.unsupportedTransaction(data);
            case 34:
                RemoteCommandResponse remoteCommandResponse = (RemoteCommandResponse)com.google.android.gms.internal.wearable.n0_2.a(data, RemoteCommandResponse.CREATOR);
                throw StringUtils.unsupportedTransaction(data);
            case 35:
                NodeInfoResponse nodeInfoResponse = (NodeInfoResponse)com.google.android.gms.internal.wearable.n0_2.a(data, NodeInfoResponse.CREATOR);
                throw StringUtils.unsupportedTransaction(data);
            case 36:
                // Codes 19, 20, 36 and 39 decode the small code-only, code-plus-text and
                // code-plus-message types defined alongside this stub.
                CodeTextParcelable codeText = (CodeTextParcelable)com.google.android.gms.internal.wearable.n0_2.a(data, CodeTextParcelable.CREATOR);
                throw StringUtils.unsupportedTransaction(data);
            case 37:
                ServiceStateResponse serviceStateResponse = (ServiceStateResponse)com.google.android.gms.internal.wearable.n0_2.a(data, ServiceStateResponse.CREATOR);
                com.google.android.gms.internal.wearable.n0_2.b(data);
                // Code 37 is the last forwarding case, and every later listed code throws.
                this.onServiceStateResponse(serviceStateResponse);
                break;
            case 38:
                CameraRunnable cameraRunnable = (CameraRunnable)com.google.android.gms.internal.wearable.n0_2.a(data, CameraRunnable.CREATOR);
                throw StringUtils.unsupportedTransaction(data);
            case 39:
                CodeMessageParcelable codeMessage = (CodeMessageParcelable)com.google.android.gms.internal.wearable.n0_2.a(data, CodeMessageParcelable.CREATOR);
                throw StringUtils.unsupportedTransaction(data);
            case 40:
                EndpointResponse endpointResponse = (EndpointResponse)com.google.android.gms.internal.wearable.n0_2.a(data, EndpointResponse.CREATOR);
                throw StringUtils.unsupportedTransaction(data);
            // Any code without a case returns false before data is read. This includes anything
            // below 2, the gaps 21, 24, 25 and 31 to 33, and anything above 40.
            default:
                return false;
        }

        // Reached only through a break, so the reply records success only for payloads that were
        // decoded and forwarded, and true marks the code as handled.
        reply.writeNoException();
        return true;
    }
}

/*
 * Turns the callback-style UserMedia.getMedia into a call that returns a stream, by storing the
 * success result in a field and reading it afterwards.
 */
package fm.icelink.webrtc;

import fm.SingleAction;

class DistributorMedia
{
    private LocalMediaStream __media;

    public DistributorMedia()
    {
    }

    private void getMediaSuccess(GetMediaSuccessArgs args)
    {
        __media = args.getLocalStream();
    }

    public LocalMediaStream getMedia(GetMediaArgs args)
    throws Exception
    {
        final DistributorMedia distributorMedia = this;

        args.setOnSuccess(
            new SingleAction<GetMediaSuccessArgs>() {
                public void invoke(GetMediaSuccessArgs arg) {
                    try {
                        distributorMedia.getMediaSuccess(arg);
                    } catch(Exception e) {
                    }
                }
            }
        );

        UserMedia.getMedia(args);

        // Holds whatever the success callback stored before UserMedia.getMedia returned; if it has
        // not run by then, this is null.
        return __media;
    }
}

/*
 * Shows a consent screen with a long fixed privacy-policy and terms text, an HTML link line and
 * two buttons, and runs a linear countdown whose value tracks the milliseconds left. All of the
 * work happens in setupClickListeners. It wires the back and agree buttons to listener objects
 * built from this activity and an integer, fills the two text views, converts delaySeconds to
 * milliseconds and starts a ValueAnimator. The animator's lifecycle events and per-frame updates
 * go to two listener objects that are also given the activity. The running animator is kept in
 * countdown so that onDestroy can cancel it; initView and init are empty.
 */
package com.fenrolia.chat.ios.view.activity

import android.animation.ValueAnimator
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.animation.LinearInterpolator

import com.fenrolia.chat.ios.R
import com.xuxu.watools.BaseActivity

import app.view.handler.PrivacyAnimationUpdateListener
import app.view.handler.PrivacyAnimatorListener

import app.listeners.NavigationClickListener
import app.listeners.RouteClickListener

import databinding.PrivacyBinding

/**
 * getBinding() returns the generated PrivacyBinding, whose backButton, agreeButton, policyText and
 * linkText views are the only ones this screen touches. The countdown animator is the only state
 * kept beyond the views and delaySeconds.
 */
class PrivacyActivity : BaseActivity<PrivacyBinding>() {

    companion object {
        const val NONE = 0
    }

    /**
     * Holds the countdown length in seconds on entry. setupClickListeners multiplies it by 1000 in
     * place, so afterwards the same field holds milliseconds. Because it is a public var, a value
     * assigned before setupClickListeners runs sets the countdown length: 6 gives 6000 ms, 10
     * gives 10000 ms, and 0 gives a zero-duration animator running from 0 to 0.
     */
    var delaySeconds: Int = 6

    /** The running countdown, cancelled when the screen is destroyed. */
    private var countdown: ValueAnimator? = null

    /**
     * Left empty; every view on this screen is filled in setupClickListeners.
     */
    override fun initView() {

    }

    /**
     * Besides the two button listeners, this fills both text views and starts the countdown, so it
     * carries the screen's whole setup. The steps run in a fixed order: listeners, policy text,
     * link text, then the animator. The text is therefore in place before the first countdown
     * frame is delivered.
     */
    override fun setupClickListeners() {
        // The back button's listener is built from this activity and the integer 1. The agree
        // button below gets the integer 2, so the two wirings differ only in listener class and
        // number, and what each number selects is decided inside those classes.
        getBinding().backButton.setOnClickListener(
            RouteClickListener(
                this, 1
            )
        )
        // This listener is given the same activity reference, so it can reach this screen when the
        // agree button is tapped.
        getBinding().agreeButton.setOnClickListener(
            NavigationClickListener(
                this, 2
            )
        )

        // The policy and terms are one literal plain string joined with +, not a string resource.
        // It therefore shows the same in every locale, and changing the wording means editing this
        // code. Because it is passed as a String, nothing is parsed: asterisks, numbered headings
        // and any web or mail address in it appear as literal text, and no part of it is tappable.
        // Each \n gives a line break, and each \n\n pair leaves a blank line between sections.
        getBinding().policyText.setText(
            "This Privacy Policy applies from Mar 1th, 2022. You may change your consent anytime in our App Settings. " +
                "ExampleSoft  collects information from you in order to provide better service and give you a better user experience. We always put your privacy as the first consideration and the Privacy Policy explains how we collect, use, and protect your information.\n" +
                "\n" +
                "1. Data controller and representative\n" +
                "ExampleSoft, and its subsidiaries* ( \"we\", or \"our\" or \"us\"), cares about the privacy of your personal information and is committed to protecting it. We may have to collect your personal data to provide you with the best weapons and the most up-to-date security. We do not take your trust for granted." +
                " or ExampleSoft conforms our data use to the European Union’s (\"EU\") General Data Protection Regulation (\"GDPR\"), with effect from Mar 1th, 2022. Therefore, in our Privacy Policy, we explain what we do, how we do it, your choices, and how we may need your cooperation to help you stay safe.\n" +
                "\n" +
                "2. Information Collected through the Services\n" +
                "In this Policy, the term “personal information” includes any information that identifies or makes an individual identifiable. When you access or use our Services, we may generally collect the personal information described below.\n" +
                "A. Information You Directly and Voluntarily Provide to Us\n" +
                "When you access or use our Services, you may provide the following information to us:\n" +
                "* Customer Support Information: If you are a visitor to the Site, or a user of the Apps, we may collect information that you provide to us when you communicate with any of our departments such as customer service or technical services.\n" +
                "* Social Media Account Information: When you sign up with a Social Media Account, you will be asked to choose which information you would like to share with us, such as your email address, birthday, friends list, or public profile information. When you decide to use a Social Media Account to sign up for our Services, we only require the collection of the email address associated with your Social Media Account; all other information provided by you is voluntary.\n" +
                "* Profile Information: When using some of our Services, you may be able to add information to your profile, such as an avatar or profile picture, birthday, nickname or username, or country. You voluntarily provide this information to us.\n" +
                "* Your Content: When using some of our Services, you can create, post, upload or share content by providing us with access to your photos, media and files, and your device’s camera and microphone. You voluntarily provide this information to us.\n" +
                "B. Information Automatically Collected Through the Services\n" +
                "We automatically collect information about you when you use the Services, such as:\n" +
                "* Device Information: If you access the Services through a mobile device, we may be able to identify the general location of your mobile device (not precise geolocation data), your mobile device’s brand, model, operating system, resolution, screen size, system version, Bluetooth settings, internet connection, random-access memory (“RAM”), the application you have installed, the applications you have running in the background, mobile device's advertising ID, other unique identifiers and other information related to device setting.\n" +
                "* Cookies & Similar Tracking Information: We use cookies and similar tracking technologies to collect information about your interactions with our Services. The information we collect includes, but is not limited to, account activation time, content displayed to you and whether you clicked on it, advertisements displayed to you and whether you clicked on them, URLs you have visited, notifications that have appeared on your mobile device, your Internet Protocol (“IP”) address, your mobile country code, and your user ID.\n" +
                "* Content Sharing: When you choose to share content with us, we automatically collect information about your Wi-Fi connection, and call information.\n" +
                "* Installed application list: We will collect your installed application list to discover possible security risks in time and better protect the security of your device and your privacy.\n" +
                "You may be able to limit the amount of information collected from your device (e.g., computer, phone, or tablet) with us by adjusting your device or browser settings. However, by preventing us from collecting information from you, we may not be able to provide some functions on our Services. For more information about our cookies and similar tracking technologies.=\n" +
                "C. Information You Share on Third Party Websites or through Social Media Services\n" +
                "The Services may include links to third-party websites and social media services where you may be able to post comments, stories, reviews or other information. Your use of these third-party websites and social media services may result in the collection or sharing of information about you by these third-party websites and social media services. We encourage you to review the privacy policies and settings on the third-party websites and social media services with which you interact to make sure you understand the information that may be collected, used, and shared by those third-party websites and social media services.\n" +
                "\n" +
                "3. Important Permissions We Request\n" +
                "Depending on the context of your interactions with us, we may ask you to provide certain permissions in order to let our app perform properly. You may choose to opt-out anytime, but please note that not giving us these permissions can result in malfunctioning of our app. The permissions we ask are listed below:\n" +
                "* Storage\n" +
                "read the contents of your USB storage\n" +
                "modify or delete the contents of your USB storage\n" +
                "* Location\n" +
                "approximate location (network-based)\n" +
                "precise location (GPS and network-based)\n" +
                "* Device ID & call information\n" +
                "read phone status and identity\n" +
                "* Wi-Fi connection information\n" +
                "view Wi-Fi connections\n" +
                "* Photos/Media/Files\n" +
                "read the contents of your USB storage\n" +
                "modify or delete the contents of your USB storage\n" +
                "* Camera\n" +
                "take pictures and videos\n" +
                "* Phone\n" +
                "read phone status and identity\n" +
                "* Other\n" +
                "bind to an accessibility service\n" +
                "update component usage statistics\n" +
                "receive data from Internet\n" +
                "full network access\n" +
                "close other apps\n" +
                "control vibration\n" +
                "measure app storage space\n" +
                "install shortcuts\n" +
                "view network connections\n" +
                "reorder running apps\n" +
                "draw over other apps\n" +
                "prevent device from sleeping\n" +
                "uninstall shortcuts\n" +
                "run at startup\n" +
                "connect and disconnect from Wi-Fi\n" +
                "\n" +
                "4. How We Use the Information We Collect\n" +
                "We use the personal information we gather through the Services for the purposes described below. If we use your personal information in any other ways, we will disclose this to you. You can choose not to share your information with third parties for marketing purposes, or from allowing us to use your personal information for any purpose that is incompatible with the purposes for which we originally collected it or subsequently obtained your consent. If you choose to limit the ways we can use your personal information, some or all of the Services may not be available to you.\n" +
                "* To provide the Services to you. We require certain information from you in order to provide you with the Services you requested. Such information may include your contact and device information. We share this information with our service providers or partners to the extent necessary to continue to provide you with the Services. We cannot provide you with Services without such information.\n" +
                "* To provide customer service. We process your personal information when you contact us to help you with any questions, concerns, disputes or issues, or to provide us with your feedback. Without your personal information, we cannot respond to you or ensure your continued use and enjoyment of the Services.\n" +
                "* To enforce terms, agreements or policies. To ensure your safety and adherence to our terms, agreements or policies, we may process your personal information to: actively monitor, investigate, prevent and mitigate any alleged or actual prohibited, illicit or illegal activities on our Services; investigate, prevent, or mitigate violations of our terms and policies; enforce our agreements with third parties and partners; and, collect fees based on your use of our Services. We cannot perform our Services in accordance with our terms, agreements or policies without processing your personal information for such purposes.\n" +
                "* To send you Service-related communications. We use your contact information to send you administrative or account-related information to you to keep you updated about our Services, inform you of relevant security issues or updates, or provide other transaction-related information to you. Service-related communications are not promotional in nature. You cannot unsubscribe from such communications because you could miss important developments relating to your account or the Services that may affect how you can use our Services.\n" +
                "* For security purposes. We will collect your installed application list for scanning, so as to discover possible security risks in time and better protect the security of your device and your privacy. We process your personal information to: improve and enforce our security measures; combat spam, malware, malicious activities or security risks; and to monitor and verify your identity so that unauthorized users do not access your account with us. We cannot ensure the security of our Services if we do not process your personal information for security purposes.\n" +
                "* Designated Countries: For all purposes listed above, pursuant to the EU General Data Protection Regulation (“GDPR”) or any equivalent legislation (collectively “Data Protection Laws”), we process the personal information of users located in the European Economic Area (“EEA”), United Kingdom and Switzerland (collectively, the “Designated Countries”) based on our contract with you.\n" +
                "* Designated Countries: Pursuant to the Data Protection Laws, we process the personal information of users located in the Designated Countries to comply with our legal obligations.\n" +
                "* To personalize your experience on the Services. We allow you to personalize your experience on our Services via social media plugins on our Services (e.g., Facebook, Google, Instagram, Twitter, etc.), by keeping track of your preferences (e.g., nickname or display name, time zone, language preference, etc.), and more. Without such processing, you may not be able to access or personalize part or all of our Services.\n" +
                "* Designated Countries: Pursuant to the Data Protection Laws, we process the personal information of users located in the Designated Countries to satisfy our legitimate interests as described above.\n" +
                "* To conduct research and development. We process information about the way you use and interact with our Services to: help us improve our Services; build new Services; and build customized features or Services. Such processing ensures your continued enjoyment of part or all of our Services.\n" +
                "* Designated Countries: Pursuant to the Data Protection Laws, we process the personal information of users located in the Designated Countries to satisfy our legitimate interests as described above.\n" +
                "* To engage in marketing activities. We may process your contact information or information about your interactions on our Services to: send you marketing communications; deliver targeted marketing; inform you about events, webinars, or other materials, including those of our partners; and keep you up-to-date with our relevant products and Services. Transactional communications about your account or our Services are not considered “marketing” communications. In addition, when you share your friends’ contact information with us, we may reach out to them to invite them to our Services and to continue receiving our communications. You can opt-out of our marketing activities at any time.\n" +
                "\n" +
                "5. How We Share Your Information with Third Parties\n" +
                "We may share your personal information with third parties in the following circumstances:\n" +
                "A. Employees, Third-Party Processors and Third-Party Service Providers\n" +
                "We disclose your personal information to our employees, contractors, affiliates, distributors, dealers, vendors and suppliers (“Service Providers”) who provide certain services to us or on our behalf, such as operating and supporting the Services, analyzing data, or performing marketing or consulting services. These Service Providers will only have access to the personal information needed to perform these limited functions on our behalf.\n" +
                "Designated Countries: Pursuant to the Data Protection Laws, we process the personal information of users located in the Designated Countries based on our contract with you.\n" +
                "B. Response to Subpoenas or Court Orders or to Protect Rights and to Comply with Our Policies\n" +
                "To the extent permitted by law, we will disclose your personal information if:\n" +
                "* Required to do so by law, or in response to a subpoena or court order or similar request from judicial authority, law enforcement authorities or other competent public authorities,\n" +
                "* We believe, in our sole discretion, that disclosure is reasonably necessary to protect against fraud, to protect the property or other rights of us or other users, third parties or the public at large,\n" +
                "* We believe that you have abused the Services by using it to attack our systems or to gain unauthorized access to our system, to engage in spamming or otherwise to violate applicable laws.\n" +
                "Designated Countries: Pursuant to the Data Protection Laws, we process the personal information of users located in the Designated Countries based on our legal obligations, in the public interest, or your vital interests.\n" +
                "C. Business Transfers or Bankruptcy\n" +
                "In the event of a merger, acquisition, bankruptcy or other sale of all or a portion of our assets, any personal information owned or controlled by us may be one of the assets transferred to third parties. We will notify you via email or a prominent notice within our Services of any change in ownership or uses of your personal information, as well as any choices you may have regarding your personal information\n" +
                "Other than to the extent ordered by a bankruptcy or other court, the use and disclosure of all transferred personal information will be subject to this Privacy Policy. However, any personal information you submit or that is collected after this type of transfer may be subject to a new privacy policy adopted by the successor entity.\n" +
                "Designated Countries: Pursuant to the Data Protection Laws, we process the personal information of users located in the Designated Countries based on legitimate interests described above.\n" +
                "\n" +
                "6. Third Party\n" +
                "6.1 We may provide links to third-party Web sites. The Site may also carry advertisements from other companies. When you click on links of third parties in an Application, the Services or the Site, you may leave the Application, the Services or the Site. We do not collect your information on and through and this Privacy Policy does not address, and we are not responsible for, the privacy practices of Web sites operated by third parties, whether they are linked to or otherwise accessible from an Application, the Services or the Site. The inclusion of a link or accessibility of the third party Websites does not imply endorsement of such third party websites by us.\n" +
                "6.2 The information that you transfer, send and/or share through the Application, the Services and/or the Site may be intercepted, collected, used and disclosed by third parties. We are not responsible for any interception, collection, use and disclosure of your information by any third party. Please choose other ways to transfer and share if you have higher security requirements.\n" +
                "\n" +
                "7. Account Security\n" +
                "Please do not buy, sell, transfer, rent, and/or lease your account and/or password to other people. We will not take any responsibility for the illegal use of your account by others that is caused by hacking or negligent password keeping.\n" +
                "\n" +
                "8. Security\n" +
                "We are very concerned about safeguarding the confidentiality of your information. We employ administrative, physical and electronic measures designed to protect your Information from unauthorized access and use. We will collect your installed application list and upload it to a third-party virus database (https://cse.avlyun.com/) for scanning, so as to discover possible security risks in time and better protect the security of your device and your privacy. Please be aware that no security measures that we take to protect your information are absolutely guaranteed to avoid unauthorized access or use of your Information which is impenetrable.\n" +
                "\n" +
                "9. International Users\n" +
                "Your Information may be stored and processed in any country where we have facilities, and by using an Application, the Services or the Site you consent to the transfer of your Information to countries, including the United States, which may be outside of your country of residence and may provide for different and less stringent data protection rules than in your country. If you object to your Information being transferred or used as described in this Policy, please do not use any Application, the Services or the Site and immediately delete all Applications from your User Devices.\n" +
                "\n" +
                "10. Sensitive Information\n" +
                "We ask that you not send us, and you not disclose, any sensitive Personal Information (e.g., information related to racial or ethnic origin, political opinions, religion or other beliefs, health, sexual orientation, criminal background or membership in past organizations, including trade union memberships) on or through an Application, the Services or the Site or otherwise to us.\n" +
                "\n" +
                "11 Children's Information\n" +
                "ExampleSoft does not knowingly collect any personal identification information from children under the age of 13 (or such legally required age of consent for Juveniles as defined under applicable laws)  In the event that we are notified that we have collected personal information from a child under the age of 13 (or such legally required age of consent for Juveniles as defined under applicable laws) without parental consent, we will suspend the account and delete relevant information as quickly as possible. If you believe that we might have any information from a child under 13(or such legally required age of consent for Juveniles as defined under applicable laws), please contact us at\n" +
                "ExampleSoft ：support@examplesoft.example\n" +
                "\n" +
                "12. Contacting Us\n" +
                "If you have any questions or comments about this Policy or our privacy practices, or to report any violations of the Policy or abuse of an Application, the Services or the Site, please contact us at：\n" +
                "ExampleSoft ：support@examplesoft.example\n" +
                "\n" +
                "13. Changes to This Privacy Policy\n" +
                "We may revise this Privacy Policy from time to time. By continuing to access or use the Services after those changes become effective, you agree to be bound by the revised Privacy Policy.\n" +
                "\n" +
                "ExampleSoft Terms of Service\n" +
                "\n" +
                "This Agreement is a legal agreement between you and ExampleSoft regarding your downloading, installation and use of ExampleSoft  mobile application software and related services.\n" +
                "YOUR DOWNLOADING, INSTALLATION AND USE OF THIS MOBILE APPLICATION SOFTWARE IS BASED ON YOUR ACCEPTANCE AND COMPLIANCE WITH THE TERMS OF THIS LICENSE AGREEMENT.\n" +
                "ExampleSoft  has the right to modify the terms of this Agreement regarding the updates of the Software. You can check the modified version of this Agreement from our official Google Play Store page.\n" +
                "1 INTELLECTUAL PROPERTY POLICY\n" +
                "ExampleSoft develops the Mobile Application Software independently. You acknowledge and agree that ExampleSoft retains all copyrights, trademarks, patents, business secrets, including all intellectual property rights and any other related rights, titles, and interests with regard to this Software\n" +
                "2 LIMITATIONS OF LIABILITIES AND DISCLAIMER\n" +
                "You acknowledge and agree that mobile application Software and related services may have potential risks. In no event shall ExampleSoft be liable for any risks.\n" +
                "3 TERMINATIONS\n" +
                "You have the right to fully and permanently remove the Software from your mobile the device at any time and terminate this Agreement.\n" +
                "4 INFORMATION COLLECTED AND USED\n" +
                "Our app uses third party services and that may collect information about you. Link to the privacy policy that are used in our application given below. By agreeing to the terms and conditions/ privacy policy of our application, you agree to to the privacy policies of the below mentioned SDK's/API.\n" +
                "1 Admob\n" +
                "2 Facebook\n" +
                "5 LINKS TO OTHER SITE\n" +
                "Our app may contain links to other sites part of ad services. If you click on a link, you will move to that site and these third-party sites are not operated by us. We are not responsible for the content and other activities of that third-party service/site."

        )
        // LinkMovementMethod lets taps on ClickableSpan ranges in linkText fire their onClick; a
        // URLSpan, for example, opens its URL. Without it the spans are still drawn as links but
        // ignore taps. It is set on linkText only, so policyText stays non-interactive.
        getBinding().linkText.movementMethod = LinkMovementMethod.getInstance()

        // The one-argument Html.fromHtml is the form deprecated from API 24, and it is called here
        // without the version check PermissionActivity uses. It still turns any anchor tags in the
        // resource into URLSpan ranges, which the movement method set above makes tappable. The !!
        // turns a null result of getString into a NullPointerException here rather than later.
        val spannable =
            Html.fromHtml(
                getString(R.string.str_privacy_policy)!!
            )
        // Assigning the Spanned keeps the spans produced by the parse, so the movement method has
        // ranges to act on.
        getBinding().linkText.text =
            spannable
        // the countdown is kept in milliseconds from here on
        delaySeconds *= 1000
        // durationSec holds milliseconds despite its name. With the default delaySeconds of 6 it
        // is 6000. It feeds both the animator's start value and its duration below, which keeps
        // the two equal.
        val durationSec = delaySeconds
        // ofInt with a start of durationSec and an end of 0 counts down, so the animated value is
        // an Int falling from 6000 to 0 by default and never rising.
        val animator =
            ValueAnimator.ofInt(durationSec, 0)
        // Because the duration equals the start value, the animated int falls by one per
        // millisecond. For 6000 the animation lasts 6 seconds, and 2500 ms after the start the
        // current value is 3500.
        animator.duration = durationSec.toLong()
        // ValueAnimator's default accelerate-decelerate interpolator would make the value fall
        // slowly at both ends and fast in the middle. At the 1500 ms point of a 6000 ms run it
        // would read about 5121 instead of 4500. The linear interpolator keeps the value equal to
        // the remaining milliseconds on every frame.
        animator.interpolator = LinearInterpolator()
        // The animator listener receives lifecycle events: onAnimationStart when start() runs, and
        // onAnimationEnd both when the value reaches 0 and after cancel, which onDestroy triggers.
        // The listener object is constructed with this activity.
        animator.addListener(
            PrivacyAnimatorListener(
                this
            )
        )
        // The update listener is called on each animation frame with the animator, whose
        // animatedValue is the current Int between durationSec and 0. It is also constructed with
        // this activity. Frames follow display refresh, so consecutive values can jump by several
        // milliseconds. A normal run ends on a frame with value 0; a cancelled run delivers no
        // final 0.
        animator.addUpdateListener(
            PrivacyAnimationUpdateListener(
                this
            )
        )
        // start() begins at the first value (6000 by default) and notifies the added listeners as
        // it starts. Both listeners therefore have to be attached before this call to see the
        // start event and the first value.
        animator.start()
        // Stored after start so that onDestroy can stop the animation. Until this line runs,
        // countdown is null, and the null-aware call in onDestroy then does nothing.
        countdown = animator
    }

    /**
     * Cancelling here stops frame callbacks from reaching the update listener once the screen is
     * being torn down, since the animator would otherwise keep running to its end.
     */
    override fun onDestroy() {
        // cancel() stops the value updates. Under the Animator contract, the lifecycle listener
        // still gets onAnimationCancel and then onAnimationEnd, so PrivacyAnimatorListener sees an
        // end event even when the screen closes before the countdown finishes.
        countdown?.cancel()
        // super.onDestroy runs after cancel, so the animator's end callback reaches its listener
        // before the base class finishes its own teardown.
        super.onDestroy()
    }

    /**
     * Left empty like initView; the screen depends entirely on setupClickListeners for its setup.
     */
    override fun init() {

    }


}

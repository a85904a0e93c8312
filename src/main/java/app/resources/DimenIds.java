/*
 * Maps dimension names to fixed integer ids through public static int fields: a numbered ssp
 * series, a numbered sdp series, a numbered minus series, then a set of named layout sizes.
 * DimenIds is abstract and declares no methods, so callers read the fields through the class name.
 * The fields are not final, so no read is inlined as a compile-time constant. Each read fetches
 * the current value, and the first read initializes the class, which runs every initializer below
 * in textual order. Inside each block the values follow the character order of the names, not the
 * number in them, so no id can be derived from a size.
 */
package app.resources;

/**
 * Dimension resource ids.
 */
public abstract class DimenIds {

    /**
     * For every N from 1 to 100, _Nssp holds exactly one more than _Nsdp. Here _1ssp 2131165306
     * follows _1sdp 2131165305. The two are adjacent because the name ending in sdp sorts just
     * before the one ending in ssp, since 'd' comes before 's'. That plus-one relation holds only
     * because of these exact values, so code that turns one series into the other by adding or
     * subtracting 1 depends on both fields keeping them.
     */
    public static int _1ssp = 2131165306;

    /**
     * The step from _1ssp 2131165306 to _2ssp 2131165428 is 122. Between them sort _200sdp to
     * _299sdp (100 names), _20sdp to _29sdp with their ssp twins (20 names) and _2sdp (1 name).
     * Those 121 names in between make the step 122, so the gap between neighbouring sizes says
     * nothing about the sizes themselves.
     */
    public static int _2ssp = 2131165428;

    public static int _3ssp = 2131165550;

    public static int _4ssp = 2131165672;

    public static int _5ssp = 2131165794;

    public static int _6ssp = 2131165817;

    public static int _7ssp = 2131165839;

    public static int _8ssp = 2131165861;

    /**
     * _9ssp 2131165883 is the largest value in the whole numbered sdp and ssp block, even though
     * names such as _100ssp and _600sdp carry bigger numbers. '9' is the highest leading digit,
     * and 's' sorts after it, so this name is the last one of the block in character order.
     */
    public static int _9ssp = 2131165883;

    /**
     * _10ssp 2131165196 is smaller than _1ssp 2131165306 although 10 is larger than 1, because '0'
     * sorts before 's' in the names. The gap from _10ssp to _11ssp is 12. Between them sit _110sdp
     * to _119sdp, ten ids from 2131165197 to 2131165206, and then _11sdp 2131165207, before _11ssp
     * lands on 2131165208.
     */
    public static int _10ssp = 2131165196;

    public static int _11ssp = 2131165208;

    public static int _12ssp = 2131165220;

    public static int _13ssp = 2131165232;

    public static int _14ssp = 2131165244;

    public static int _15ssp = 2131165256;

    public static int _16ssp = 2131165268;

    public static int _17ssp = 2131165280;

    public static int _18ssp = 2131165292;

    public static int _19ssp = 2131165304;

    public static int _20ssp = 2131165318;

    public static int _21ssp = 2131165330;

    public static int _22ssp = 2131165342;

    public static int _23ssp = 2131165354;

    public static int _24ssp = 2131165366;

    public static int _25ssp = 2131165378;

    public static int _26ssp = 2131165390;

    public static int _27ssp = 2131165402;

    public static int _28ssp = 2131165414;

    public static int _29ssp = 2131165426;

    public static int _30ssp = 2131165440;

    public static int _31ssp = 2131165452;

    public static int _32ssp = 2131165464;

    public static int _33ssp = 2131165476;

    public static int _34ssp = 2131165488;

    public static int _35ssp = 2131165500;

    public static int _36ssp = 2131165512;

    public static int _37ssp = 2131165524;

    public static int _38ssp = 2131165536;

    public static int _39ssp = 2131165548;

    public static int _40ssp = 2131165562;

    public static int _41ssp = 2131165574;

    public static int _42ssp = 2131165586;

    public static int _43ssp = 2131165598;

    public static int _44ssp = 2131165610;

    public static int _45ssp = 2131165622;

    public static int _46ssp = 2131165634;

    public static int _47ssp = 2131165646;

    public static int _48ssp = 2131165658;

    public static int _49ssp = 2131165670;

    public static int _50ssp = 2131165684;

    public static int _51ssp = 2131165696;

    public static int _52ssp = 2131165708;

    public static int _53ssp = 2131165720;

    public static int _54ssp = 2131165732;

    public static int _55ssp = 2131165744;

    public static int _56ssp = 2131165756;

    public static int _57ssp = 2131165768;

    public static int _58ssp = 2131165780;

    public static int _59ssp = 2131165792;

    /**
     * From _60ssp on, ssp ids inside one ten step by 2, because no three-digit name other than
     * _600sdp starts with 60 to 99. Only the matching sdp id therefore sits between them: _60ssp
     * 2131165797, _61sdp 2131165798, _61ssp 2131165799. At each change of tens the step widens to
     * 4. For example, _69ssp 2131165815 is followed by _6sdp 2131165816, then _6ssp 2131165817,
     * then _70sdp 2131165818.
     */
    public static int _60ssp = 2131165797;

    public static int _61ssp = 2131165799;

    public static int _62ssp = 2131165801;

    public static int _63ssp = 2131165803;

    public static int _64ssp = 2131165805;

    public static int _65ssp = 2131165807;

    public static int _66ssp = 2131165809;

    public static int _67ssp = 2131165811;

    public static int _68ssp = 2131165813;

    public static int _69ssp = 2131165815;

    public static int _70ssp = 2131165819;

    public static int _71ssp = 2131165821;

    public static int _72ssp = 2131165823;

    public static int _73ssp = 2131165825;

    public static int _74ssp = 2131165827;

    public static int _75ssp = 2131165829;

    public static int _76ssp = 2131165831;

    public static int _77ssp = 2131165833;

    public static int _78ssp = 2131165835;

    public static int _79ssp = 2131165837;

    public static int _80ssp = 2131165841;

    public static int _81ssp = 2131165843;

    public static int _82ssp = 2131165845;

    public static int _83ssp = 2131165847;

    public static int _84ssp = 2131165849;

    public static int _85ssp = 2131165851;

    public static int _86ssp = 2131165853;

    public static int _87ssp = 2131165855;

    public static int _88ssp = 2131165857;

    public static int _89ssp = 2131165859;

    public static int _90ssp = 2131165863;

    public static int _91ssp = 2131165865;

    public static int _92ssp = 2131165867;

    public static int _93ssp = 2131165869;

    public static int _94ssp = 2131165871;

    public static int _95ssp = 2131165873;

    public static int _96ssp = 2131165875;

    public static int _97ssp = 2131165877;

    public static int _98ssp = 2131165879;

    public static int _99ssp = 2131165881;

    /**
     * _100ssp 2131165185 is the second-smallest value in the class, right after _100sdp, because
     * names beginning with _100 sort before every other numbered name. The series is declared in
     * numeric order, so its first declared field, _1ssp, does not hold its smallest id.
     */
    public static int _100ssp = 2131165185;

    /**
     * The sdp series runs from 1 to 600 and has no zero entry, so no field answers a request for
     * size 0. It shares the block from 2131165184 to 2131165883 with the ssp series. _1sdp
     * 2131165305 sits right after _19ssp 2131165304 because '9' sorts before 's'. Each field
     * exists once per loaded class, so assigning to it changes the value that every later reader
     * sees.
     */
    public static int _1sdp = 2131165305;

    public static int _2sdp = 2131165427;

    public static int _3sdp = 2131165549;

    public static int _4sdp = 2131165671;

    public static int _5sdp = 2131165793;

    public static int _6sdp = 2131165816;

    public static int _7sdp = 2131165838;

    public static int _8sdp = 2131165860;

    public static int _9sdp = 2131165882;

    /**
     * _10sdp 2131165195 comes directly after _109sdp 2131165194. _110sdp 2131165197 comes only
     * after _10ssp 2131165196. Sizes that are ten apart in the names therefore do not map to ids
     * that are evenly spaced.
     */
    public static int _10sdp = 2131165195;

    public static int _11sdp = 2131165207;

    public static int _12sdp = 2131165219;

    public static int _13sdp = 2131165231;

    public static int _14sdp = 2131165243;

    public static int _15sdp = 2131165255;

    public static int _16sdp = 2131165267;

    public static int _17sdp = 2131165279;

    public static int _18sdp = 2131165291;

    public static int _19sdp = 2131165303;

    public static int _20sdp = 2131165317;

    public static int _21sdp = 2131165329;

    public static int _22sdp = 2131165341;

    public static int _23sdp = 2131165353;

    public static int _24sdp = 2131165365;

    public static int _25sdp = 2131165377;

    public static int _26sdp = 2131165389;

    public static int _27sdp = 2131165401;

    public static int _28sdp = 2131165413;

    public static int _29sdp = 2131165425;

    public static int _30sdp = 2131165439;

    public static int _31sdp = 2131165451;

    public static int _32sdp = 2131165463;

    public static int _33sdp = 2131165475;

    public static int _34sdp = 2131165487;

    public static int _35sdp = 2131165499;

    public static int _36sdp = 2131165511;

    public static int _37sdp = 2131165523;

    public static int _38sdp = 2131165535;

    public static int _39sdp = 2131165547;

    public static int _40sdp = 2131165561;

    public static int _41sdp = 2131165573;

    public static int _42sdp = 2131165585;

    public static int _43sdp = 2131165597;

    public static int _44sdp = 2131165609;

    public static int _45sdp = 2131165621;

    public static int _46sdp = 2131165633;

    public static int _47sdp = 2131165645;

    public static int _48sdp = 2131165657;

    public static int _49sdp = 2131165669;

    public static int _50sdp = 2131165683;

    public static int _51sdp = 2131165695;

    public static int _52sdp = 2131165707;

    public static int _53sdp = 2131165719;

    public static int _54sdp = 2131165731;

    public static int _55sdp = 2131165743;

    public static int _56sdp = 2131165755;

    public static int _57sdp = 2131165767;

    public static int _58sdp = 2131165779;

    public static int _59sdp = 2131165791;

    public static int _60sdp = 2131165796;

    public static int _61sdp = 2131165798;

    public static int _62sdp = 2131165800;

    public static int _63sdp = 2131165802;

    public static int _64sdp = 2131165804;

    public static int _65sdp = 2131165806;

    public static int _66sdp = 2131165808;

    public static int _67sdp = 2131165810;

    public static int _68sdp = 2131165812;

    public static int _69sdp = 2131165814;

    public static int _70sdp = 2131165818;

    public static int _71sdp = 2131165820;

    public static int _72sdp = 2131165822;

    public static int _73sdp = 2131165824;

    public static int _74sdp = 2131165826;

    public static int _75sdp = 2131165828;

    public static int _76sdp = 2131165830;

    public static int _77sdp = 2131165832;

    public static int _78sdp = 2131165834;

    public static int _79sdp = 2131165836;

    public static int _80sdp = 2131165840;

    public static int _81sdp = 2131165842;

    public static int _82sdp = 2131165844;

    public static int _83sdp = 2131165846;

    public static int _84sdp = 2131165848;

    public static int _85sdp = 2131165850;

    public static int _86sdp = 2131165852;

    public static int _87sdp = 2131165854;

    public static int _88sdp = 2131165856;

    public static int _89sdp = 2131165858;

    public static int _90sdp = 2131165862;

    public static int _91sdp = 2131165864;

    public static int _92sdp = 2131165866;

    public static int _93sdp = 2131165868;

    public static int _94sdp = 2131165870;

    public static int _95sdp = 2131165872;

    public static int _96sdp = 2131165874;

    public static int _97sdp = 2131165876;

    public static int _98sdp = 2131165878;

    public static int _99sdp = 2131165880;

    /**
     * _100sdp holds 2131165184, the smallest value in the class. _101sdp to _109sdp follow one
     * apart, from 2131165186 to 2131165194. _100ssp takes 2131165185 in between, and the run then
     * breaks for _10sdp and _10ssp before _110sdp.
     */
    public static int _100sdp = 2131165184;

    public static int _101sdp = 2131165186;

    public static int _102sdp = 2131165187;

    public static int _103sdp = 2131165188;

    public static int _104sdp = 2131165189;

    public static int _105sdp = 2131165190;

    public static int _106sdp = 2131165191;

    public static int _107sdp = 2131165192;

    public static int _108sdp = 2131165193;

    public static int _109sdp = 2131165194;

    /**
     * Inside one hundred, each run of ten three-digit names is consecutive, and the next run
     * starts 3 higher. For example, _119sdp 2131165206 and _120sdp 2131165209 are 3 apart because
     * _11sdp 2131165207 and _11ssp 2131165208 sort between them. Code must not assume one fixed
     * stride across a whole hundred.
     */
    public static int _110sdp = 2131165197;

    public static int _111sdp = 2131165198;

    public static int _112sdp = 2131165199;

    public static int _113sdp = 2131165200;

    public static int _114sdp = 2131165201;

    public static int _115sdp = 2131165202;

    public static int _116sdp = 2131165203;

    public static int _117sdp = 2131165204;

    public static int _118sdp = 2131165205;

    public static int _119sdp = 2131165206;

    public static int _120sdp = 2131165209;

    public static int _121sdp = 2131165210;

    public static int _122sdp = 2131165211;

    public static int _123sdp = 2131165212;

    public static int _124sdp = 2131165213;

    public static int _125sdp = 2131165214;

    public static int _126sdp = 2131165215;

    public static int _127sdp = 2131165216;

    public static int _128sdp = 2131165217;

    public static int _129sdp = 2131165218;

    public static int _130sdp = 2131165221;

    public static int _131sdp = 2131165222;

    public static int _132sdp = 2131165223;

    public static int _133sdp = 2131165224;

    public static int _134sdp = 2131165225;

    public static int _135sdp = 2131165226;

    public static int _136sdp = 2131165227;

    public static int _137sdp = 2131165228;

    public static int _138sdp = 2131165229;

    public static int _139sdp = 2131165230;

    public static int _140sdp = 2131165233;

    public static int _141sdp = 2131165234;

    public static int _142sdp = 2131165235;

    public static int _143sdp = 2131165236;

    public static int _144sdp = 2131165237;

    public static int _145sdp = 2131165238;

    public static int _146sdp = 2131165239;

    public static int _147sdp = 2131165240;

    public static int _148sdp = 2131165241;

    public static int _149sdp = 2131165242;

    public static int _150sdp = 2131165245;

    public static int _151sdp = 2131165246;

    public static int _152sdp = 2131165247;

    public static int _153sdp = 2131165248;

    public static int _154sdp = 2131165249;

    public static int _155sdp = 2131165250;

    public static int _156sdp = 2131165251;

    public static int _157sdp = 2131165252;

    public static int _158sdp = 2131165253;

    public static int _159sdp = 2131165254;

    public static int _160sdp = 2131165257;

    public static int _161sdp = 2131165258;

    public static int _162sdp = 2131165259;

    public static int _163sdp = 2131165260;

    public static int _164sdp = 2131165261;

    public static int _165sdp = 2131165262;

    public static int _166sdp = 2131165263;

    public static int _167sdp = 2131165264;

    public static int _168sdp = 2131165265;

    public static int _169sdp = 2131165266;

    public static int _170sdp = 2131165269;

    public static int _171sdp = 2131165270;

    public static int _172sdp = 2131165271;

    public static int _173sdp = 2131165272;

    public static int _174sdp = 2131165273;

    public static int _175sdp = 2131165274;

    public static int _176sdp = 2131165275;

    public static int _177sdp = 2131165276;

    public static int _178sdp = 2131165277;

    public static int _179sdp = 2131165278;

    public static int _180sdp = 2131165281;

    public static int _181sdp = 2131165282;

    public static int _182sdp = 2131165283;

    public static int _183sdp = 2131165284;

    public static int _184sdp = 2131165285;

    public static int _185sdp = 2131165286;

    public static int _186sdp = 2131165287;

    public static int _187sdp = 2131165288;

    public static int _188sdp = 2131165289;

    public static int _189sdp = 2131165290;

    public static int _190sdp = 2131165293;

    public static int _191sdp = 2131165294;

    public static int _192sdp = 2131165295;

    public static int _193sdp = 2131165296;

    public static int _194sdp = 2131165297;

    public static int _195sdp = 2131165298;

    public static int _196sdp = 2131165299;

    public static int _197sdp = 2131165300;

    public static int _198sdp = 2131165301;

    public static int _199sdp = 2131165302;

    /**
     * _200sdp 2131165307 is five above _199sdp 2131165302, because _19sdp, _19ssp, _1sdp and _1ssp
     * sort between them. Each later hundred also starts right after the ssp id of its leading
     * digit. _300sdp 2131165429 follows _2ssp 2131165428, _400sdp 2131165551 follows _3ssp
     * 2131165550, and _500sdp 2131165673 follows _4ssp 2131165672.
     */
    public static int _200sdp = 2131165307;

    public static int _201sdp = 2131165308;

    public static int _202sdp = 2131165309;

    public static int _203sdp = 2131165310;

    public static int _204sdp = 2131165311;

    public static int _205sdp = 2131165312;

    public static int _206sdp = 2131165313;

    public static int _207sdp = 2131165314;

    public static int _208sdp = 2131165315;

    public static int _209sdp = 2131165316;

    public static int _210sdp = 2131165319;

    public static int _211sdp = 2131165320;

    public static int _212sdp = 2131165321;

    public static int _213sdp = 2131165322;

    public static int _214sdp = 2131165323;

    public static int _215sdp = 2131165324;

    public static int _216sdp = 2131165325;

    public static int _217sdp = 2131165326;

    public static int _218sdp = 2131165327;

    public static int _219sdp = 2131165328;

    public static int _220sdp = 2131165331;

    public static int _221sdp = 2131165332;

    public static int _222sdp = 2131165333;

    public static int _223sdp = 2131165334;

    public static int _224sdp = 2131165335;

    public static int _225sdp = 2131165336;

    public static int _226sdp = 2131165337;

    public static int _227sdp = 2131165338;

    public static int _228sdp = 2131165339;

    public static int _229sdp = 2131165340;

    public static int _230sdp = 2131165343;

    public static int _231sdp = 2131165344;

    public static int _232sdp = 2131165345;

    public static int _233sdp = 2131165346;

    public static int _234sdp = 2131165347;

    public static int _235sdp = 2131165348;

    public static int _236sdp = 2131165349;

    public static int _237sdp = 2131165350;

    public static int _238sdp = 2131165351;

    public static int _239sdp = 2131165352;

    public static int _240sdp = 2131165355;

    public static int _241sdp = 2131165356;

    public static int _242sdp = 2131165357;

    public static int _243sdp = 2131165358;

    public static int _244sdp = 2131165359;

    public static int _245sdp = 2131165360;

    public static int _246sdp = 2131165361;

    public static int _247sdp = 2131165362;

    public static int _248sdp = 2131165363;

    public static int _249sdp = 2131165364;

    public static int _250sdp = 2131165367;

    public static int _251sdp = 2131165368;

    public static int _252sdp = 2131165369;

    public static int _253sdp = 2131165370;

    public static int _254sdp = 2131165371;

    public static int _255sdp = 2131165372;

    public static int _256sdp = 2131165373;

    public static int _257sdp = 2131165374;

    public static int _258sdp = 2131165375;

    public static int _259sdp = 2131165376;

    public static int _260sdp = 2131165379;

    public static int _261sdp = 2131165380;

    public static int _262sdp = 2131165381;

    public static int _263sdp = 2131165382;

    public static int _264sdp = 2131165383;

    public static int _265sdp = 2131165384;

    public static int _266sdp = 2131165385;

    public static int _267sdp = 2131165386;

    public static int _268sdp = 2131165387;

    public static int _269sdp = 2131165388;

    public static int _270sdp = 2131165391;

    public static int _271sdp = 2131165392;

    public static int _272sdp = 2131165393;

    public static int _273sdp = 2131165394;

    public static int _274sdp = 2131165395;

    public static int _275sdp = 2131165396;

    public static int _276sdp = 2131165397;

    public static int _277sdp = 2131165398;

    public static int _278sdp = 2131165399;

    public static int _279sdp = 2131165400;

    public static int _280sdp = 2131165403;

    public static int _281sdp = 2131165404;

    public static int _282sdp = 2131165405;

    public static int _283sdp = 2131165406;

    public static int _284sdp = 2131165407;

    public static int _285sdp = 2131165408;

    public static int _286sdp = 2131165409;

    public static int _287sdp = 2131165410;

    public static int _288sdp = 2131165411;

    public static int _289sdp = 2131165412;

    public static int _290sdp = 2131165415;

    public static int _291sdp = 2131165416;

    public static int _292sdp = 2131165417;

    public static int _293sdp = 2131165418;

    public static int _294sdp = 2131165419;

    public static int _295sdp = 2131165420;

    public static int _296sdp = 2131165421;

    public static int _297sdp = 2131165422;

    public static int _298sdp = 2131165423;

    public static int _299sdp = 2131165424;

    public static int _300sdp = 2131165429;

    public static int _301sdp = 2131165430;

    public static int _302sdp = 2131165431;

    public static int _303sdp = 2131165432;

    public static int _304sdp = 2131165433;

    public static int _305sdp = 2131165434;

    public static int _306sdp = 2131165435;

    public static int _307sdp = 2131165436;

    public static int _308sdp = 2131165437;

    public static int _309sdp = 2131165438;

    public static int _310sdp = 2131165441;

    public static int _311sdp = 2131165442;

    public static int _312sdp = 2131165443;

    public static int _313sdp = 2131165444;

    public static int _314sdp = 2131165445;

    public static int _315sdp = 2131165446;

    public static int _316sdp = 2131165447;

    public static int _317sdp = 2131165448;

    public static int _318sdp = 2131165449;

    public static int _319sdp = 2131165450;

    public static int _320sdp = 2131165453;

    public static int _321sdp = 2131165454;

    public static int _322sdp = 2131165455;

    public static int _323sdp = 2131165456;

    public static int _324sdp = 2131165457;

    public static int _325sdp = 2131165458;

    public static int _326sdp = 2131165459;

    public static int _327sdp = 2131165460;

    public static int _328sdp = 2131165461;

    public static int _329sdp = 2131165462;

    public static int _330sdp = 2131165465;

    public static int _331sdp = 2131165466;

    public static int _332sdp = 2131165467;

    public static int _333sdp = 2131165468;

    public static int _334sdp = 2131165469;

    public static int _335sdp = 2131165470;

    public static int _336sdp = 2131165471;

    public static int _337sdp = 2131165472;

    public static int _338sdp = 2131165473;

    public static int _339sdp = 2131165474;

    public static int _340sdp = 2131165477;

    public static int _341sdp = 2131165478;

    public static int _342sdp = 2131165479;

    public static int _343sdp = 2131165480;

    public static int _344sdp = 2131165481;

    public static int _345sdp = 2131165482;

    public static int _346sdp = 2131165483;

    public static int _347sdp = 2131165484;

    public static int _348sdp = 2131165485;

    public static int _349sdp = 2131165486;

    public static int _350sdp = 2131165489;

    public static int _351sdp = 2131165490;

    public static int _352sdp = 2131165491;

    public static int _353sdp = 2131165492;

    public static int _354sdp = 2131165493;

    public static int _355sdp = 2131165494;

    public static int _356sdp = 2131165495;

    public static int _357sdp = 2131165496;

    public static int _358sdp = 2131165497;

    public static int _359sdp = 2131165498;

    public static int _360sdp = 2131165501;

    public static int _361sdp = 2131165502;

    public static int _362sdp = 2131165503;

    public static int _363sdp = 2131165504;

    public static int _364sdp = 2131165505;

    public static int _365sdp = 2131165506;

    public static int _366sdp = 2131165507;

    public static int _367sdp = 2131165508;

    public static int _368sdp = 2131165509;

    public static int _369sdp = 2131165510;

    public static int _370sdp = 2131165513;

    public static int _371sdp = 2131165514;

    public static int _372sdp = 2131165515;

    public static int _373sdp = 2131165516;

    public static int _374sdp = 2131165517;

    public static int _375sdp = 2131165518;

    public static int _376sdp = 2131165519;

    public static int _377sdp = 2131165520;

    public static int _378sdp = 2131165521;

    public static int _379sdp = 2131165522;

    public static int _380sdp = 2131165525;

    public static int _381sdp = 2131165526;

    public static int _382sdp = 2131165527;

    public static int _383sdp = 2131165528;

    public static int _384sdp = 2131165529;

    public static int _385sdp = 2131165530;

    public static int _386sdp = 2131165531;

    public static int _387sdp = 2131165532;

    public static int _388sdp = 2131165533;

    public static int _389sdp = 2131165534;

    public static int _390sdp = 2131165537;

    public static int _391sdp = 2131165538;

    public static int _392sdp = 2131165539;

    public static int _393sdp = 2131165540;

    public static int _394sdp = 2131165541;

    public static int _395sdp = 2131165542;

    public static int _396sdp = 2131165543;

    public static int _397sdp = 2131165544;

    public static int _398sdp = 2131165545;

    public static int _399sdp = 2131165546;

    /**
     * Every value in the class is positive and lies just under Integer.MAX_VALUE, 2147483647. The
     * largest, 2131166473, is 16317174 below it. Adding a larger offset to an id in int arithmetic
     * wraps past 2147483647 to a negative number instead of failing.
     */
    public static int _400sdp = 2131165551;

    public static int _401sdp = 2131165552;

    public static int _402sdp = 2131165553;

    public static int _403sdp = 2131165554;

    public static int _404sdp = 2131165555;

    public static int _405sdp = 2131165556;

    public static int _406sdp = 2131165557;

    public static int _407sdp = 2131165558;

    public static int _408sdp = 2131165559;

    public static int _409sdp = 2131165560;

    public static int _410sdp = 2131165563;

    public static int _411sdp = 2131165564;

    public static int _412sdp = 2131165565;

    public static int _413sdp = 2131165566;

    public static int _414sdp = 2131165567;

    public static int _415sdp = 2131165568;

    public static int _416sdp = 2131165569;

    public static int _417sdp = 2131165570;

    public static int _418sdp = 2131165571;

    public static int _419sdp = 2131165572;

    public static int _420sdp = 2131165575;

    public static int _421sdp = 2131165576;

    public static int _422sdp = 2131165577;

    public static int _423sdp = 2131165578;

    public static int _424sdp = 2131165579;

    public static int _425sdp = 2131165580;

    public static int _426sdp = 2131165581;

    public static int _427sdp = 2131165582;

    public static int _428sdp = 2131165583;

    public static int _429sdp = 2131165584;

    public static int _430sdp = 2131165587;

    public static int _431sdp = 2131165588;

    public static int _432sdp = 2131165589;

    public static int _433sdp = 2131165590;

    public static int _434sdp = 2131165591;

    public static int _435sdp = 2131165592;

    public static int _436sdp = 2131165593;

    public static int _437sdp = 2131165594;

    public static int _438sdp = 2131165595;

    public static int _439sdp = 2131165596;

    public static int _440sdp = 2131165599;

    public static int _441sdp = 2131165600;

    public static int _442sdp = 2131165601;

    public static int _443sdp = 2131165602;

    public static int _444sdp = 2131165603;

    public static int _445sdp = 2131165604;

    public static int _446sdp = 2131165605;

    public static int _447sdp = 2131165606;

    public static int _448sdp = 2131165607;

    public static int _449sdp = 2131165608;

    public static int _450sdp = 2131165611;

    public static int _451sdp = 2131165612;

    public static int _452sdp = 2131165613;

    public static int _453sdp = 2131165614;

    public static int _454sdp = 2131165615;

    public static int _455sdp = 2131165616;

    public static int _456sdp = 2131165617;

    public static int _457sdp = 2131165618;

    public static int _458sdp = 2131165619;

    public static int _459sdp = 2131165620;

    public static int _460sdp = 2131165623;

    public static int _461sdp = 2131165624;

    public static int _462sdp = 2131165625;

    public static int _463sdp = 2131165626;

    public static int _464sdp = 2131165627;

    public static int _465sdp = 2131165628;

    public static int _466sdp = 2131165629;

    public static int _467sdp = 2131165630;

    public static int _468sdp = 2131165631;

    public static int _469sdp = 2131165632;

    public static int _470sdp = 2131165635;

    public static int _471sdp = 2131165636;

    public static int _472sdp = 2131165637;

    public static int _473sdp = 2131165638;

    public static int _474sdp = 2131165639;

    public static int _475sdp = 2131165640;

    public static int _476sdp = 2131165641;

    public static int _477sdp = 2131165642;

    public static int _478sdp = 2131165643;

    public static int _479sdp = 2131165644;

    public static int _480sdp = 2131165647;

    public static int _481sdp = 2131165648;

    public static int _482sdp = 2131165649;

    public static int _483sdp = 2131165650;

    public static int _484sdp = 2131165651;

    public static int _485sdp = 2131165652;

    public static int _486sdp = 2131165653;

    public static int _487sdp = 2131165654;

    public static int _488sdp = 2131165655;

    public static int _489sdp = 2131165656;

    public static int _490sdp = 2131165659;

    public static int _491sdp = 2131165660;

    public static int _492sdp = 2131165661;

    public static int _493sdp = 2131165662;

    public static int _494sdp = 2131165663;

    public static int _495sdp = 2131165664;

    public static int _496sdp = 2131165665;

    public static int _497sdp = 2131165666;

    public static int _498sdp = 2131165667;

    public static int _499sdp = 2131165668;

    public static int _500sdp = 2131165673;

    public static int _501sdp = 2131165674;

    public static int _502sdp = 2131165675;

    public static int _503sdp = 2131165676;

    public static int _504sdp = 2131165677;

    public static int _505sdp = 2131165678;

    public static int _506sdp = 2131165679;

    public static int _507sdp = 2131165680;

    public static int _508sdp = 2131165681;

    public static int _509sdp = 2131165682;

    public static int _510sdp = 2131165685;

    public static int _511sdp = 2131165686;

    public static int _512sdp = 2131165687;

    public static int _513sdp = 2131165688;

    public static int _514sdp = 2131165689;

    public static int _515sdp = 2131165690;

    public static int _516sdp = 2131165691;

    public static int _517sdp = 2131165692;

    public static int _518sdp = 2131165693;

    public static int _519sdp = 2131165694;

    public static int _520sdp = 2131165697;

    public static int _521sdp = 2131165698;

    public static int _522sdp = 2131165699;

    public static int _523sdp = 2131165700;

    public static int _524sdp = 2131165701;

    public static int _525sdp = 2131165702;

    public static int _526sdp = 2131165703;

    public static int _527sdp = 2131165704;

    public static int _528sdp = 2131165705;

    public static int _529sdp = 2131165706;

    public static int _530sdp = 2131165709;

    public static int _531sdp = 2131165710;

    public static int _532sdp = 2131165711;

    public static int _533sdp = 2131165712;

    public static int _534sdp = 2131165713;

    public static int _535sdp = 2131165714;

    public static int _536sdp = 2131165715;

    public static int _537sdp = 2131165716;

    public static int _538sdp = 2131165717;

    public static int _539sdp = 2131165718;

    public static int _540sdp = 2131165721;

    public static int _541sdp = 2131165722;

    public static int _542sdp = 2131165723;

    public static int _543sdp = 2131165724;

    public static int _544sdp = 2131165725;

    public static int _545sdp = 2131165726;

    public static int _546sdp = 2131165727;

    public static int _547sdp = 2131165728;

    public static int _548sdp = 2131165729;

    public static int _549sdp = 2131165730;

    public static int _550sdp = 2131165733;

    public static int _551sdp = 2131165734;

    public static int _552sdp = 2131165735;

    public static int _553sdp = 2131165736;

    public static int _554sdp = 2131165737;

    public static int _555sdp = 2131165738;

    public static int _556sdp = 2131165739;

    public static int _557sdp = 2131165740;

    public static int _558sdp = 2131165741;

    public static int _559sdp = 2131165742;

    public static int _560sdp = 2131165745;

    public static int _561sdp = 2131165746;

    public static int _562sdp = 2131165747;

    public static int _563sdp = 2131165748;

    public static int _564sdp = 2131165749;

    public static int _565sdp = 2131165750;

    public static int _566sdp = 2131165751;

    public static int _567sdp = 2131165752;

    public static int _568sdp = 2131165753;

    public static int _569sdp = 2131165754;

    public static int _570sdp = 2131165757;

    public static int _571sdp = 2131165758;

    public static int _572sdp = 2131165759;

    public static int _573sdp = 2131165760;

    public static int _574sdp = 2131165761;

    public static int _575sdp = 2131165762;

    public static int _576sdp = 2131165763;

    public static int _577sdp = 2131165764;

    public static int _578sdp = 2131165765;

    public static int _579sdp = 2131165766;

    public static int _580sdp = 2131165769;

    public static int _581sdp = 2131165770;

    public static int _582sdp = 2131165771;

    public static int _583sdp = 2131165772;

    public static int _584sdp = 2131165773;

    public static int _585sdp = 2131165774;

    public static int _586sdp = 2131165775;

    public static int _587sdp = 2131165776;

    public static int _588sdp = 2131165777;

    public static int _589sdp = 2131165778;

    public static int _590sdp = 2131165781;

    public static int _591sdp = 2131165782;

    public static int _592sdp = 2131165783;

    public static int _593sdp = 2131165784;

    public static int _594sdp = 2131165785;

    public static int _595sdp = 2131165786;

    public static int _596sdp = 2131165787;

    public static int _597sdp = 2131165788;

    public static int _598sdp = 2131165789;

    public static int _599sdp = 2131165790;

    /**
     * _600sdp 2131165795 is the last sdp field in declaration order but not the largest sdp value.
     * It sorts before _60sdp 2131165796 because '0' precedes 's'. _9sdp 2131165882 is the largest
     * sdp id. No other three-digit name begins with 60, so _600sdp is the only one placed before
     * the two-digit sixties.
     */
    public static int _600sdp = 2131165795;

    /**
     * The minus series runs from 1 to 60 and has no ssp twins, so its ids sit one apart in name
     * order: _minus19sdp 2131165893, _minus1sdp 2131165894, _minus20sdp 2131165895. The block
     * covers 2131165884 to 2131165943. It begins one above _9ssp 2131165883 because 'm' sorts
     * after every digit.
     */
    public static int _minus1sdp = 2131165894;

    public static int _minus2sdp = 2131165905;

    public static int _minus3sdp = 2131165916;

    public static int _minus4sdp = 2131165927;

    public static int _minus5sdp = 2131165938;

    public static int _minus6sdp = 2131165940;

    public static int _minus7sdp = 2131165941;

    public static int _minus8sdp = 2131165942;

    public static int _minus9sdp = 2131165943;

    /**
     * _minus10sdp 2131165884 is the smallest minus id. Two-digit names fill the block one ten at a
     * time, with each ten followed by its one-digit name. _minus10sdp to _minus19sdp take
     * 2131165884 to 2131165893, then _minus1sdp, and _minus20sdp to _minus29sdp follow from
     * 2131165895 to 2131165904, then _minus2sdp 2131165905.
     */
    public static int _minus10sdp = 2131165884;

    public static int _minus11sdp = 2131165885;

    public static int _minus12sdp = 2131165886;

    public static int _minus13sdp = 2131165887;

    public static int _minus14sdp = 2131165888;

    public static int _minus15sdp = 2131165889;

    public static int _minus16sdp = 2131165890;

    public static int _minus17sdp = 2131165891;

    public static int _minus18sdp = 2131165892;

    public static int _minus19sdp = 2131165893;

    public static int _minus20sdp = 2131165895;

    public static int _minus21sdp = 2131165896;

    public static int _minus22sdp = 2131165897;

    public static int _minus23sdp = 2131165898;

    public static int _minus24sdp = 2131165899;

    public static int _minus25sdp = 2131165900;

    public static int _minus26sdp = 2131165901;

    public static int _minus27sdp = 2131165902;

    public static int _minus28sdp = 2131165903;

    public static int _minus29sdp = 2131165904;

    public static int _minus30sdp = 2131165906;

    public static int _minus31sdp = 2131165907;

    public static int _minus32sdp = 2131165908;

    public static int _minus33sdp = 2131165909;

    public static int _minus34sdp = 2131165910;

    public static int _minus35sdp = 2131165911;

    public static int _minus36sdp = 2131165912;

    public static int _minus37sdp = 2131165913;

    public static int _minus38sdp = 2131165914;

    public static int _minus39sdp = 2131165915;

    public static int _minus40sdp = 2131165917;

    public static int _minus41sdp = 2131165918;

    public static int _minus42sdp = 2131165919;

    public static int _minus43sdp = 2131165920;

    public static int _minus44sdp = 2131165921;

    public static int _minus45sdp = 2131165922;

    public static int _minus46sdp = 2131165923;

    public static int _minus47sdp = 2131165924;

    public static int _minus48sdp = 2131165925;

    public static int _minus49sdp = 2131165926;

    public static int _minus50sdp = 2131165928;

    public static int _minus51sdp = 2131165929;

    public static int _minus52sdp = 2131165930;

    public static int _minus53sdp = 2131165931;

    public static int _minus54sdp = 2131165932;

    public static int _minus55sdp = 2131165933;

    public static int _minus56sdp = 2131165934;

    public static int _minus57sdp = 2131165935;

    public static int _minus58sdp = 2131165936;

    public static int _minus59sdp = 2131165937;

    /**
     * _minus60sdp 2131165939 is not the largest minus id. _minus6sdp to _minus9sdp take the last
     * four values, 2131165940 to 2131165943. No two-digit minus name after 60 exists to sort
     * before them, so the one-digit names 6 to 9 end the block.
     */
    public static int _minus60sdp = 2131165939;

    /**
     * The nine fields from here through mm_symbols_spacing hold consecutive values from 2131166160
     * to 2131166168 in declaration order. Here declaration order matches the character order of
     * the names. They do not continue from the minus block, so no id in this group can be reached
     * by stepping from a numbered field.
     */
    public static int mm_button_corner_radius = 2131166160;

    public static int mm_button_min_height = 2131166161;

    public static int mm_main_button_bottom_margin = 2131166162;

    public static int mm_symbol_view_corner_radius = 2131166163;

    public static int mm_symbol_view_height = 2131166164;

    public static int mm_symbol_view_stroke_width = 2131166165;

    public static int mm_symbol_view_text_size = 2131166166;

    public static int mm_symbol_view_width = 2131166167;

    /**
     * mm_symbols_spacing 2131166168 comes after every mm_symbol_view field because '_' sorts
     * before 's' in the names. This keeps it last in its group even though it is declared straight
     * after the view fields.
     */
    public static int mm_symbols_spacing = 2131166168;

    /**
     * This field holds 2131166159 and the next one holds 2131166158, so the pair is declared in
     * the opposite order to its values. Both sit just under the mm_ group's 2131166160. Source
     * order alone does not show which id is larger.
     */
    public static int metamap_pen_size = 2131166159;

    public static int metamap_fab_margin = 2131166158;

    /**
     * From here to the end, 95 fields share one prefix and take consecutive values in declaration
     * order, from 2131166379 up to 2131166473. Names with an uppercase letter after the prefix
     * come first, because uppercase letters sort before lowercase ones. The camel-case entries
     * therefore fill 2131166379 to 2131166435 before the snake-case ones begin.
     */
    public static int onboard_sdk_BodyBig_LineSpacingExtra = 2131166379;

    public static int onboard_sdk_BodyBig_TextSize = 2131166380;

    public static int onboard_sdk_BodyLead_LineSpacingExtra = 2131166381;

    public static int onboard_sdk_BodyLead_TextSize = 2131166382;

    public static int onboard_sdk_BodyLongText_LineSpacingExtra = 2131166383;

    public static int onboard_sdk_BodyLongText_TextSize = 2131166384;

    public static int onboard_sdk_BodyQuote_LineSpacingExtra = 2131166385;

    public static int onboard_sdk_BodyQuote_TextSize = 2131166386;

    /**
     * Each button style lists its padding entries as Bottom, End, Start, Top, which is
     * alphabetical rather than layout order, and then TextSize. For ButtonAlt the five ids run
     * from 2131166387 to 2131166391, and ButtonBig, ButtonMedium and ButtonSmall repeat the same
     * pattern.
     */
    public static int onboard_sdk_ButtonAlt_PaddingBottom = 2131166387;

    public static int onboard_sdk_ButtonAlt_PaddingEnd = 2131166388;

    public static int onboard_sdk_ButtonAlt_PaddingStart = 2131166389;

    public static int onboard_sdk_ButtonAlt_PaddingTop = 2131166390;

    public static int onboard_sdk_ButtonAlt_TextSize = 2131166391;

    public static int onboard_sdk_ButtonBig_PaddingBottom = 2131166392;

    public static int onboard_sdk_ButtonBig_PaddingEnd = 2131166393;

    public static int onboard_sdk_ButtonBig_PaddingStart = 2131166394;

    public static int onboard_sdk_ButtonBig_PaddingTop = 2131166395;

    public static int onboard_sdk_ButtonBig_TextSize = 2131166396;

    public static int onboard_sdk_ButtonMedium_PaddingBottom = 2131166397;

    public static int onboard_sdk_ButtonMedium_PaddingEnd = 2131166398;

    public static int onboard_sdk_ButtonMedium_PaddingStart = 2131166399;

    public static int onboard_sdk_ButtonMedium_PaddingTop = 2131166400;

    public static int onboard_sdk_ButtonMedium_TextSize = 2131166401;

    /**
     * ButtonPrimary and ButtonSecondary have only a BorderWidth entry each, 2131166402 and
     * 2131166403. They sort between ButtonMedium and ButtonSmall because 'M' precedes 'P' and 'Se'
     * precedes 'Sm'.
     */
    public static int onboard_sdk_ButtonPrimary_BorderWidth = 2131166402;

    public static int onboard_sdk_ButtonSecondary_BorderWidth = 2131166403;

    public static int onboard_sdk_ButtonSmall_PaddingBottom = 2131166404;

    public static int onboard_sdk_ButtonSmall_PaddingEnd = 2131166405;

    public static int onboard_sdk_ButtonSmall_PaddingStart = 2131166406;

    public static int onboard_sdk_ButtonSmall_PaddingTop = 2131166407;

    public static int onboard_sdk_ButtonSmall_TextSize = 2131166408;

    public static int onboard_sdk_CountdownAnimation_TextSize = 2131166409;

    public static int onboard_sdk_Headline1_LineSpacingExtra = 2131166410;

    public static int onboard_sdk_Headline1_TextSize = 2131166411;

    public static int onboard_sdk_Headline2_LineSpacingExtra = 2131166412;

    public static int onboard_sdk_Headline2_TextSize = 2131166413;

    public static int onboard_sdk_Headline3_LineSpacingExtra = 2131166414;

    public static int onboard_sdk_Headline3_TextSize = 2131166415;

    public static int onboard_sdk_Headline4_LineSpacingExtra = 2131166416;

    public static int onboard_sdk_Headline4_TextSize = 2131166417;

    public static int onboard_sdk_IncodeSnackbar_Action_TextSize = 2131166418;

    public static int onboard_sdk_IncodeSnackbar_Content_TextSize = 2131166419;

    /**
     * InputBig, InputEditText, InputSmall and InputSpecial take 2131166420 to 2131166424.
     * InputEditText has both a Height id and a TextSize id, while the other three have only a
     * TextSize id.
     */
    public static int onboard_sdk_InputBig_TextSize = 2131166420;

    public static int onboard_sdk_InputEditText_Height = 2131166421;

    public static int onboard_sdk_InputEditText_TextSize = 2131166422;

    public static int onboard_sdk_InputSmall_TextSize = 2131166423;

    public static int onboard_sdk_InputSpecial_TextSize = 2131166424;

    public static int onboard_sdk_LabelBig_TextSize = 2131166425;

    public static int onboard_sdk_LabelSmall_LineSpacingExtra = 2131166426;

    public static int onboard_sdk_LabelSmall_TextSize = 2131166427;

    /**
     * This field, 2131166428, precedes ProgressBar_Height 2131166429 even though its name is
     * longer. After the shared "ProgressBar", 'I' sorts before '_'.
     */
    public static int onboard_sdk_ProgressBarIndeterminate_VideoSelfieProcessing_Size = 2131166428;

    public static int onboard_sdk_ProgressBar_Height = 2131166429;

    /**
     * The ScanFeedbackText entries come in Big and Small forms. Each form has LetterSpacing,
     * LineSpacingMultiplier and TextSize ids, together spanning 2131166430 to 2131166435. Every
     * field is the same plain int, so only the name shows which entry is a multiplier and which is
     * a size.
     */
    public static int onboard_sdk_ScanFeedbackTextBig_LetterSpacing = 2131166430;

    public static int onboard_sdk_ScanFeedbackTextBig_LineSpacingMultiplier = 2131166431;

    public static int onboard_sdk_ScanFeedbackTextBig_TextSize = 2131166432;

    public static int onboard_sdk_ScanFeedbackTextSmall_LetterSpacing = 2131166433;

    public static int onboard_sdk_ScanFeedbackTextSmall_LineSpacingMultiplier = 2131166434;

    public static int onboard_sdk_ScanFeedbackTextSmall_TextSize = 2131166435;

    /**
     * This field's value, 2131166436, follows ScanFeedbackTextSmall_TextSize 2131166435 because
     * lowercase 'b' sorts after every uppercase letter. It opens the lowercase snake-case part of
     * the group, which runs to the last field.
     */
    public static int onboard_sdk_bg_rounded_radius_big = 2131166436;

    public static int onboard_sdk_bg_rounded_radius_small = 2131166437;

    public static int onboard_sdk_btn_margins = 2131166438;

    public static int onboard_sdk_btn_rounded_alt_radius = 2131166439;

    public static int onboard_sdk_btn_rounded_alt_side_margin = 2131166440;

    public static int onboard_sdk_btn_rounded_radius = 2131166441;

    /**
     * The five circle_camera ids run from 2131166442 to 2131166446. The video_selfie group later
     * has its own diameter, outline size and stroke width ids, 2131166462 to 2131166464. These are
     * distinct values, so a lookup through one set never returns an entry of the other.
     */
    public static int onboard_sdk_circle_camera_diameter = 2131166442;

    public static int onboard_sdk_circle_camera_outline_base_size = 2131166443;

    public static int onboard_sdk_circle_camera_outline_size = 2131166444;

    public static int onboard_sdk_circle_camera_outline_stroke_width = 2131166445;

    public static int onboard_sdk_circle_camera_progress_outline_size = 2131166446;

    public static int onboard_sdk_ekyc_form_text_padding = 2131166447;

    public static int onboard_sdk_face_match_container_horizontal_padding = 2131166448;

    public static int onboard_sdk_id_corners_rounding_radius = 2131166449;

    public static int onboard_sdk_logo_top_margins = 2131166450;

    public static int onboard_sdk_oval_face_frame_padding_big = 2131166451;

    public static int onboard_sdk_photo_preview_frame_thickness = 2131166452;

    public static int onboard_sdk_photo_preview_margin_horizontal = 2131166453;

    public static int onboard_sdk_results_activity_app_bar_height = 2131166454;

    public static int onboard_sdk_rounded_rectangle_inner_radius = 2131166455;

    public static int onboard_sdk_rounded_rectangle_outer_radius = 2131166456;

    public static int onboard_sdk_standard_margins = 2131166457;

    public static int onboard_sdk_top_margin = 2131166458;

    public static int onboard_sdk_user_consent_list_bottom_padding = 2131166459;

    public static int onboard_sdk_user_consent_list_item_top_padding = 2131166460;

    /**
     * The video_selfie fields form the final run of the class, 2131166461 to 2131166473. They are
     * ordered by the text after that part of the name: btn, circle, id, progress, tap, waveform.
     */
    public static int onboard_sdk_video_selfie_btn_continue_bottom_margin = 2131166461;

    public static int onboard_sdk_video_selfie_circle_camera_diameter = 2131166462;

    public static int onboard_sdk_video_selfie_circle_camera_outline_size = 2131166463;

    public static int onboard_sdk_video_selfie_circle_camera_outline_stroke_width = 2131166464;

    public static int onboard_sdk_video_selfie_id_border_corners_rounding_radius = 2131166465;

    public static int onboard_sdk_video_selfie_id_vignette_corners_rounding_radius = 2131166466;

    /**
     * progress_item_height, progress_item_margin, progress_margin and
     * progress_recycler_view_height take 2131166467 to 2131166470. The two progress_item_ names
     * come first because 'i' precedes 'm' and 'r'.
     */
    public static int onboard_sdk_video_selfie_progress_item_height = 2131166467;

    public static int onboard_sdk_video_selfie_progress_item_margin = 2131166468;

    public static int onboard_sdk_video_selfie_progress_margin = 2131166469;

    public static int onboard_sdk_video_selfie_progress_recycler_view_height = 2131166470;

    public static int onboard_sdk_video_selfie_tap_to_answer_layout_stroke = 2131166471;

    public static int onboard_sdk_video_selfie_waveform_height = 2131166472;

    /**
     * The last field holds the largest value in the class, 2131166473, with waveform_height just
     * before it at 2131166472.
     */
    public static int onboard_sdk_video_selfie_waveform_width = 2131166473;
}

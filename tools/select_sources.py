#!/usr/bin/env python3
"""Writes the list of sources to leave out of one build (used by prepare.sh).
Left out: the paths in build-excludes.txt, less the build's candidates; and files that are new
(not yet committed) unless they are ready (build-new.txt), candidates, or belong to the part
whose build this is (build dir named b-<part>) — so one part's unfinished new files don't break
the others' builds."""
import os, subprocess, sys
build, cand_file, out = sys.argv[1], sys.argv[2], sys.argv[3]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
def paths(f):
    if not f or not os.path.isfile(f): return set()
    return {l.split('#', 1)[0].strip() for l in open(f) if l.split('#', 1)[0].strip()}
F = 'src/main/java/com/lorbevel/best_ringtone/free2017/'
J = 'src/main/java/'
OWN = {
 'base': [F+'data/model/', F+'utils/', J+'events/', J+'com/tp/config/', J+'com/google/firebase/', J+'com/android/internal/']
         + [J+'app/'+d+'/' for d in 'prefs prefs2 url task download util enums io exception random content client capability url2 crypto tls installreferrer transaction optional bitmap asynctask net network crc'.split()],
 'data': [F+'data/', F+'repository/', J+'app/domain/', J+'app/remote/', J+'app/config/', J+'app/alarm/', J+'app/fetchtask/',
          J+'com/tp/inappbilling/room/', J+'com/tp/inappbilling/network/', J+'app/billing/db/', J+'com/tp/config/network/'],
 'services': [J+'ads/', J+'ads2/', J+'analytics/', J+'monitoring/', J+'tracking/', J+'com/tp/', J+'com/fenviren/', J+'com/google/android/libraries/', F+'ads/', J+'annotations/', J+'adconfig/', J+'revenue/', J+'inter/', J+'eventpool/']
         + [J+'app/'+d+'/' for d in 'ads ads2 ads3 billing rewarded consent consent2 tracking privacy notify'.split()],
 'start': [F+'di/', F+'ui/base/', F+'ui/splash/', F+'initializer/', F+'scope/', F+'ui/main/MainActivity', F+'Hilt_', F+'App'],
 'bindings': [F+'databinding/', J+'com/tp/inappbilling/databinding/', J+'com/tp/ads/databinding/', J+'app/binding/', J+'androidx/databinding/', J+'callback/', F+'BR.java', F+'ui/extension/', J+'transition/'],
 'home': [F+'ui/main/', F+'ui/search/', F+'ui/detail_artist/', F+'ui/profile/', F+'ui/list_ringtone/', F+'ui/account/', F+'ui/setting/', F+'ui/faq/', F+'ui/inivite_permission/', F+'ui/intro/', F+'ui/adapter/', F+'ui/custom/', F+'ui/policy/'],
 'detail': [F+'ui/detail/', J+'app/playback/', F+'audio/'],
 'dialogs': [F+'ui/dialog/', J+'listener/', J+'listeners/', J+'permission/'],
 'ai': [F+'ui/ai/', J+'ai/', F+'ui/request/', F+'ui/listrequest/', F+'ui/request_success/', F+'notification/', J+'notification/', F+'notify/', F+'service/', F+'taskmng/', J+'jobservice/'],
 'alarms': [J+'alarm/', F+'alarm/', F+'ui/alarm/', F+'ui/main/listalarm/', F+'moodanimation/'],
}
HILT = ('Hilt_', 'Injector', '_MembersInjector', '_Factory', '_HiltModules', 'ViewModelClassName', 'ViewModelName', '_AssistedFactory')
base = os.path.basename(os.path.normpath(build))
part = base[2:] if base.startswith('b-') else None
for p in OWN:
    if part and part.startswith(p): part = p
def owner(path):
    path = path.replace('src/test/java/', J, 1)
    name = os.path.basename(path)
    if any(h in name for h in HILT): return 'start'
    best = None
    for p, prefixes in OWN.items():
        for pre in prefixes:
            if path.startswith(pre) and (best is None or len(pre) > best[1]): best = (p, len(pre))
    if best and best[0] == 'home' and path.startswith(F+'ui/main/listalarm/'): return 'alarms'
    if best and best[0] == 'home' and path.startswith(F+'ui/main/') and path.count('/') == F.count('/') + 2: return 'start'
    return best[0] if best else None
cand = paths(cand_file)
excl = paths(os.path.join(root, 'build-excludes.txt')) - cand
# committed while still being written ("[wip]" in the reason): in their own part's build
for l in open(os.path.join(root, 'build-excludes.txt')):
    if '[wip]' in l and part and owner(l.split('#', 1)[0].strip()) == part:
        excl.discard(l.split('#', 1)[0].strip())
new = subprocess.run(['git', 'ls-files', '--others', '--exclude-standard', '--', 'src/main/java', 'src/test/java'],
                     cwd=root, capture_output=True, text=True).stdout.split()
ready = paths(os.path.join(root, 'build-new.txt'))
for n in new:
    if n in ready or n in cand: continue
    o = owner(n)
    if o is None or not part or o == part: continue
    excl.add(n)
T = 'src/test/java/'
with open(out, 'w') as f:
    for p in sorted(excl):
        if p.startswith(J): f.write(p[len(J):] + '\n')
with open(out + '.test', 'w') as f:
    for p in sorted(excl):
        if p.startswith(T): f.write(p[len(T):] + '\n')
